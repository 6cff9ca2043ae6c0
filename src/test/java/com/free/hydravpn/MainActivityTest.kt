/*
 * Robolectric tests that launch MainActivity and check what AdsManager does with consent, banner,
 * full-screen and native ads. Ad unit ids are switched through the shared preferences that
 * AdConfig reads, with an empty id making a load fail. The main looper is idled by hand so that
 * 10-second retries can be timed to the second.
 */
package com.free.hydravpn

import android.content.DialogInterface
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.free.hydravpn.helpers.AdsManager
import com.google.android.gms.ads.AdView
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import p8.a_2
import q3.f_2
import v0.AdConfig
import v0.AppState

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val ads get() = AdsManager.instance
    /**
     * setup() drives the activity through create, start and resume.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun put(key: String, value: String) = AdConfig.prefs().edit().putString(key, value).commit()
    private fun advance(seconds: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    /**
     * Makes the next load fail with an empty id, then sets a usable id that the retry will report,
     * and waits 9 s, one short of the retry delay.
     */
    private fun failThenWaitNineSeconds(unitKey: String, load: () -> Unit) {
        put(unitKey, "")
        load()
        put(unitKey, "retried")
        advance(9)
    }

    private fun lastDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun start() {
        val activity = launch()
        assertTrue(activity.adContainer.getChildAt(0) is AdView)
        assertTrue(ads.adsEnabled)
    }

    @Test
    fun consentFormIsShownThenCheckedOnDismiss() {
        val activity = launch()
        // 3 is the obtained status: launch ran the consent form, whose showing marks consent
        // obtained, and no not-consented dialog followed.
        assertEquals(3, f_2.a(activity).consentStatus)
        assertNotNull(ads.consentForm)
        assertNull(lastDialog())
    }

    @Test
    fun notConsentedDialogReloadsTheFormOrClosesTheApp() {
        // Seeds a preference that makes launch end on the not-consented dialog.
        put(a_2.a(-55793808179032L), a_2.a(-55888297459544L))
        val activity = launch()
        val dialog = lastDialog()!!
        val text = { id: Int -> dialog.findViewById<TextView>(id)!!.text }
        assertEquals(activity.getString(R.string.not_consented_title), text(androidx.appcompat.R.id.alertTitle))
        assertEquals(activity.getString(R.string.not_consented_message), text(android.R.id.message))
        val statuses = mutableListOf<Int>()
        // Records the consent status at every preference write, so the reload's steps can be
        // checked in order.
        val listener = OnSharedPreferenceChangeListener { _, _ -> statuses += f_2.a(activity).consentStatus }
        AdConfig.prefs().registerOnSharedPreferenceChangeListener(listener)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // idleFor with zero runs only the tasks already due on the main looper.
        advance(0)
        // The reload resets the status to 0, the info update marks consent required as 2, and
        // showing the form obtains it as 3.
        assertEquals(listOf(0, 2, 3), statuses)
        assertNotSame(dialog, lastDialog())
        // The negative button of the new dialog must finish the app via finishAffinity.
        lastDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        advance(0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun freeUserGetsEveryAd() {
        launch()
        listOf(ads.nativeAd, ads.interstitialAd, ads.secondInterstitialAd, ads.rewardedInterstitialAd).forEach(::assertNotNull)
        assertFalse(AppState.instance.adsRemoved)
    }

    @Test
    fun removedAdsAreDroppedAndNoLongerLoaded() {
        val activity = launch()
        AppState.instance.adsRemoved = true
        ads.loadAllAds(activity)
        // Cleared so that a non-null value afterwards could only come from a new load.
        ads.nativeAd = null
        ads.loadNativeAd(activity)
        ads.loadBannerInto(activity, activity.adContainer)
        // isAppOpenAdFresh must also be false, so the app open ad was dropped too.
        assertFalse(ads.adsEnabled || ads.isAppOpenAdFresh())
        listOf(ads.nativeAd, ads.interstitialAd, ads.secondInterstitialAd, ads.rewardedInterstitialAd).forEach(::assertNull)
        assertEquals(View.GONE, activity.adContainer.visibility)
        assertEquals(0, activity.adContainer.childCount)
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun bannerTakesTheContainerWidthInDpAndHidesOnFailure() {
        val activity = launch()
        val container = activity.adContainer
        val width = { (container.getChildAt(0) as AdView).getAdSize()!!.width }
        assertEquals(320, width())
        put(AdConfig.KEY_BANNER_AD_UNIT, "")
        ads.loadBannerInto(activity, container)
        assertEquals(View.GONE, container.visibility)
        put(AdConfig.KEY_BANNER_AD_UNIT, "banner")
        container.layout(0, 0, 301, 0)
        ads.loadBannerInto(activity, container)
        assertEquals(View.VISIBLE, container.visibility)
        // A reload replaces the banner rather than adding a second one.
        assertEquals(1, container.childCount)
        // At hdpi density 1.5, a 301 px container gives 301 / 1.5 = 200.67, truncated to 200 dp.
        assertEquals(200, width())
    }

    @Test
    fun everySecondUnblockedCallShowsTheInterstitial() {
        val activity = launch()
        // A call counts as shown when interstitialAd is replaced afterwards. Blocked calls show
        // nothing and are not counted, so shows fall on the 1st, 3rd and 5th unblocked calls,
        // which are calls 1, 3 and 6.
        val shown = listOf(false, false, false, true, false, false).map { blocked ->
            ads.interstitialBlocked = blocked
            val before = ads.interstitialAd
            AdsManager.showInterstitial(activity)
            ads.interstitialAd !== before
        }
        assertEquals(listOf(true, false, true, false, false, true), shown)
    }

    @Test
    fun failedInterstitialLoadIsRetriedAfterTenSeconds() {
        val activity = launch()
        val loaded = ads.interstitialAd!!
        // With no preference set, the unit id is AdConfig's default for that key.
        assertEquals(a_2.a(-56025736413016L), loaded.adUnitId)
        failThenWaitNineSeconds(AdConfig.KEY_INTERSTITIAL_AD_UNIT) { ads.loadInterstitialAd(activity) }
        assertSame(loaded, ads.interstitialAd)
        advance(1)
        assertEquals("retried", ads.interstitialAd!!.adUnitId)
    }

    @Test
    @Config(instrumentedPackages = ["com.free.hydravpn.helpers"])
    fun appOpenAdIsNotReloadedWhileFreshAndRetriedAfterFailure() {
        val activity = launch()
        // After three hours the ad still counts as fresh.
        advance(3 * 3600)
        ads.loadAppOpenAd(activity)
        assertTrue(ads.isAppOpenAdFresh())
        advance(3600)
        // At four hours freshness has lapsed, so the failing load leaves no fresh ad until its
        // retry 10 s later.
        failThenWaitNineSeconds(AdConfig.KEY_APP_OPEN_AD_UNIT) { ads.loadAppOpenAd(activity) }
        assertFalse(ads.isAppOpenAdFresh())
        advance(1)
        assertTrue(ads.isAppOpenAdFresh())
    }

    @Test
    fun failedNativeLoadIsRetriedAfterTenSeconds() {
        val activity = launch()
        ads.nativeAd = null
        failThenWaitNineSeconds(AdConfig.KEY_NATIVE_AD_UNIT) { ads.loadNativeAd(activity) }
        assertNull(ads.nativeAd)
        advance(1)
        assertNotNull(ads.nativeAd)
    }
}
