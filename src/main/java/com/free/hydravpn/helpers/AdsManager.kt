/*
 * Keeps the app's ad state in one process-wide instance and drives loading, consent and display of
 * ads. loadAllAds reads AppState to decide whether ads run and sets adsEnabled. It then starts the
 * MAX interstitial, native, interstitial and rewarded interstitial loads, while loadBannerInto and
 * loadAppOpenAd are called separately. Load callbacks store finished ads in the fields, and the
 * failure handlers written here post a retry object to the main looper after 10,000 ms. The
 * companion's create() must run before instance or showInterstitial is used.
 */
package com.free.hydravpn.helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.viewbinding.ViewBinding
import com.applovin.mediation.ads.MaxInterstitialAd
import com.free.hydravpn.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.internal.consent_sdk.zzd
import com.safedk.android.internal.special.SpecialsBridge
import o0.AdActivity
import o0.BindingActivity
import q3.b_2
import q3.d_2
import q3.f_2
import v0.AdConfig
import v0.AppState
import v0.BannerAdListener
import v0.CloseAppListener
import v0.ConsentFormDismissListener
import v0.ConsentInfoFailure
import v0.ConsentInfoSuccess
import v0.ConsentSuccess
import v0.InterstitialLoadCallback
import v0.MaxInterstitialListener
import v0.NativeAdLoadedListener
import v0.ReloadFormListener
import v0.RequestConsentAction
import v0.RewardedLoadCallback

/**
 * The private constructor leaves companion create() as the only way to build one, and each
 * create() call replaces instance.
 */
class AdsManager private constructor() : DefaultLifecycleObserver {

    /**
     * This gates loadBannerInto and loadNativeAd, so both do nothing until loadAllAds has set it
     * to true.
     */
    var adsEnabled = false

    // AppOpen
    private var appOpenAd: AppOpenAd? = null
    /**
     * Wall-clock milliseconds of the last successful app open load, 0 until one loads; freshness
     * is measured from here, not from display.
     */
    private var lastAdLoadTime = 0L

    // AppLovinMax
    private var maxInterstitialAd: MaxInterstitialAd? = null

    // Interstitial / Rewarded ads logic
    var interstitialAd: InterstitialAd? = null
        /**
         * Only this class can assign it; showInterstitial does nothing while it is null.
         */
        private set

    var secondInterstitialAd: InterstitialAd? = null

    var rewardedInterstitialAd: RewardedInterstitialAd? = null

    var nativeAd: NativeAd? = null

    // Banner
    var bannerAdView: AdView? = null
        /**
         * Replaced by the newest AdView on each loadBannerInto call; only that latest view is
         * referenced here.
         */
        private set

    // Consent form
    var consentForm: b_2? = null

    // Counter for interstitial display frequency
    private var adShowCounter = 0

    private var threshold = 0.0

    /**
     * When true, showInterstitial returns before touching the counter, so blocking does not shift
     * which call is skipped.
     */
    var interstitialBlocked = false

    /**
     * Example: an ad loaded 3 h 59 min ago is fresh (14,340,000 < 14,400,000 ms) and loadAppOpenAd
     * skips reloading; at four hours or with no ad, it reloads.
     */
    fun isAppOpenAdFresh(): Boolean {
        // An app open ad is considered fresh for four hours after loading
        return appOpenAd != null && System.currentTimeMillis() - lastAdLoadTime < 4L * 60 * 60 * 1000
    }
    fun loadBannerInto(activity: AdActivity<out ViewBinding>, container: FrameLayout) {
        if (!adsEnabled) return

        val display = activity.windowManager.defaultDisplay
        val outMetrics = android.util.DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        var adWidth = container.width.toFloat()
        // A container not yet laid out reports width 0, so the full screen width in pixels is used
        // instead.
        if (adWidth == 0f) {
            adWidth = outMetrics.widthPixels.toFloat()
        }

        // Adaptive banner sizes take dp: 1080 px at density 2.75 gives 392 dp after truncation.
        val adWidthDp = (adWidth / density).toInt()

        val adView = AdView(activity)
        bannerAdView = adView

        // Clearing first keeps at most one banner in the container when this runs again.
        container.removeAllViews()
        container.addView(adView)

        // The unit id comes from preferences with a built-in default, and the elvis fallback
        // covers a null result.
        adView.adUnitId = AdConfig.prefs().getString(AdConfig.KEY_BANNER_AD_UNIT, p8.a_2.a(-56017146478424L)) ?: p8.a_2.a(-56021441445720L)
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthDp))
        // The listener gets this manager, the activity and the container, so load results can act
        // on that same container.
        adView.adListener = BannerAdListener(this, activity, container)

        adView.loadAd(createAdRequest())
    }


    /**
     * Uses AdConfig.adUnitId() rather than the preference-based id that loadInterstitialAd reads.
     */
    fun loadInterstitial(activity: BindingActivity<*>) {
        InterstitialAd.load(
            activity,
            AdConfig.adUnitId(),
            createAdRequest(),
            InterstitialLoadCallback(this, activity)
        )
    }


    private fun loadRewardedInterstitial(activity: BindingActivity<*>) {
        RewardedInterstitialAd.load(
            activity,
            AdConfig.adUnitId(),
            createAdRequest(),
            RewardedLoadCallback(this, activity)
        )
    }

    /**
     * Nothing happens until consentForm is set, and any status from f_2.a(activity) other than 2
     * or 3 leaves the screen unchanged.
     */
    fun showConsentForm(activity: BindingActivity<out ViewBinding>) {
        if (consentForm == null) return

        val consentInfo = f_2.a(activity)
        when (consentInfo.consentStatus) {
            2 -> {
                consentForm?.show(
                    activity,
                    ConsentFormDismissListener(this, activity)
                )
            }

            3 -> {
                // Offer to reload the consent form or close the app
                if (AdConfig.prefs().getString(p8.a_2.a(-55793808179032L), null) == p8.a_2.a(-55888297459544L)) {
                    // Resetting before requestConsent makes the consent info request start over,
                    // with RequestConsentAction handed on as the follow-up.
                    val reloadForm = {
                        f_2.a(activity).reset()
                        requestConsent(activity, RequestConsentAction(this, activity))
                    }
                    // setCancelable(false) forces a choice between reload and close; back presses
                    // and outside taps do not dismiss it.
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.not_consented_title)
                        .setMessage(R.string.not_consented_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.reload_form, ReloadFormListener(reloadForm))
                        .setNegativeButton(R.string.close_app, CloseAppListener(activity, 1))
                        .show()
                }
            }
        }
    }
    /**
     * Order matters: the removed-ads check returns before adsEnabled is set, and adsEnabled must
     * be true before loadNativeAd, which returns early otherwise.
     */
    fun loadAllAds(activity: AdActivity<out ViewBinding>) {
        val appState = AppState.instance
        val noAds = appState.adsRemoved
        // The billing result's field a is compared with -2 here to choose between
        // querySubscriptions and setPremium(false) at the end.
        val subsIsActive = appState.billingClient.b("subscriptions").a != -2

        // With ads removed, stored app open, interstitial and rewarded ads are dropped, the
        // activity hides ad views and is marked premium, and no loads start.
        if (noAds) {
            adsEnabled = false
            appOpenAd = null
            interstitialAd = null
            secondInterstitialAd = null
            rewardedInterstitialAd = null
            activity.hideAdViews()
            activity.setPremium(true)
            activity.onAdsDisabled()
            return
        }

        adsEnabled = true

        // MAX ads
        maxInterstitialAd = MaxInterstitialAd(p8.a_2.a(-51623394934616L), activity).apply {
            setListener(MaxInterstitialListener(this@AdsManager))
        }
        maxInterstitialAd?.loadAd()

        // Load various Google ad types
         loadNativeAd(activity)
         loadInterstitialAd(activity)
         // This and the next call repeat the bodies of loadInterstitial and
         // loadRewardedInterstitial, so one call starts two interstitial loads and one rewarded
         // interstitial load besides the native one.
         InterstitialAd.load(
            activity,
            AdConfig.adUnitId(),
            createAdRequest(),
            InterstitialLoadCallback(this, activity)
        )
         RewardedInterstitialAd.load(
            activity,
            AdConfig.adUnitId(),
            createAdRequest(),
            RewardedLoadCallback(this, activity)
        )
        if (subsIsActive) {
            activity.querySubscriptions()
        } else {
            activity.setPremium(false)
        }
    }

    fun loadAppOpenAd(context: Context) {
        // Skipping a fresh ad also leaves lastAdLoadTime alone, so age keeps counting from the
        // earlier load.
        if (isAppOpenAdFresh()) {
            return
        }
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            // Each failure posts one AdLoadRetry, built with this manager, the context and 1, to
            // the main thread after 10,000 ms.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // Retry after 10 seconds
                Handler(Looper.getMainLooper()).postDelayed(
                    AdLoadRetry(this@AdsManager, context, 1),
                    10_000
                )
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                appOpenAd = ad
                lastAdLoadTime = System.currentTimeMillis()
            }
        }

        val adUnitId =  AdConfig.prefs().getString(AdConfig.KEY_APP_OPEN_AD_UNIT, p8.a_2.a(-56034326347608L)) ?: p8.a_2.a(-56038621314904L)

        AppOpenAd.load(
            context,
            adUnitId,
            createAdRequest(),
            1,
            loadCallback
        )
    }

    /**
     * Every Google load here uses a plain request with no extras, built fresh each time.
     */
    fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    fun requestConsent(activity: BindingActivity<out ViewBinding>, requestConsentAction: () -> Unit) {
        val params = d_2.a_2().apply {
            a = false
        }

        val googleConsentManager = f_2.a(activity)
        // Success goes to ConsentInfoSuccess with the consent manager, this instance, the activity
        // and the action; failure goes to ConsentInfoFailure, so the action is handed on in both
        // outcomes.
        googleConsentManager.requestConsentInfoUpdate(
            activity,
            d_2(params),
            ConsentInfoSuccess(
                googleConsentManager,
                this,
                activity,
                requestConsentAction
            ),
            ConsentInfoFailure(this, requestConsentAction)
        )
    }

    fun checkConsent(activity: BindingActivity<out ViewBinding>, action: () -> Unit) {
        // ConsentInfoFailure is the same failure handler requestConsent uses.
        val success = ConsentSuccess(this, action, 0)
        val failure = ConsentInfoFailure(this, action)
        zzd.zza(activity).zzc().zza(success, failure)
    }

    fun loadInterstitialAd(activity: BindingActivity<*>) {
        val id = AdConfig.prefs().getString(AdConfig.KEY_INTERSTITIAL_AD_UNIT, p8.a_2.a(-56025736413016L))
            ?: p8.a_2.a(-56030031380312L)

        InterstitialAd.load(
            activity,
            id,
            createAdRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // Failure posts InterstitialLoadRetry with 3 to the main looper after 10,000
                    // ms.
                    Handler(Looper.getMainLooper()).postDelayed(
                        InterstitialLoadRetry(this@AdsManager, activity, 3),
                        10_000
                    )
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    // The full-screen callback is attached before the ad is stored, so any ad read
                    // from interstitialAd already has it.
                    ad.fullScreenContentCallback = InterstitialFullScreenCallback(
                        this@AdsManager,
                        activity
                    )
                    interstitialAd = ad
                }
            }
        )
    }

    fun loadNativeAd(activity: AdActivity<out ViewBinding>) {
        // This includes calls made before loadAllAds has enabled ads.
        if (!adsEnabled) return

        val unitId = AdConfig.prefs().getString(AdConfig.KEY_NATIVE_AD_UNIT, p8.a_2.a(-56042916282200L))
            ?: p8.a_2.a(-56047211249496L)

        // Loaded ads go to NativeAdLoadedListener, and failures post AdLoadRetry with 2, the class
        // app open failures use with 1.
        AdLoader.Builder(activity, unitId)
            .forNativeAd(NativeAdLoadedListener(this, activity, 0))
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Handler(Looper.getMainLooper())
                        .postDelayed(AdLoadRetry(this@AdsManager, activity, 2), 10_000)
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(createAdRequest())
    }



    companion object {
        /**
         * Volatile makes a value set by create() on one thread visible to others; reading it
         * before create() throws UninitializedPropertyAccessException.
         */
        @Volatile
        lateinit var instance: AdsManager
            private set

        fun create() {
            instance = AdsManager()
        }

        val stringList = listOf(p8.a_2.a(-52718611595096L), p8.a_2.a(-52860345515864L), p8.a_2.a(-53002079436632L))

        /**
         * Trace from a zero counter: call 1 reads 0, leaves 1 and shows; call 2 reads 1, resets to
         * 0 and skips; call 3 shows again. The counter advances even when interstitialAd is null.
         */
        fun showInterstitial(activity: AdActivity<*>) {
            val ads = instance
            if (!ads.interstitialBlocked) {
                // Skip every second call
                if (ads.adShowCounter++ == 1) {
                    ads.adShowCounter = 0
                } else {
                    ads.interstitialAd?.let {
                        SpecialsBridge.interstitialAdShow(it, activity)
                    }
                }
            }
        }
    }
}
