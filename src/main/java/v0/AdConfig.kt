/*
 * Ad unit settings kept in the default shared preferences, reachable only once AppState.instance
 * is set.
 */
package v0

import android.preference.PreferenceManager

object AdConfig {
    const val KEY_BANNER_AD_UNIT = "banner_ad_unit"
    const val KEY_APP_OPEN_AD_UNIT = "app_open_ad_unit"
    const val KEY_INTERSTITIAL_AD_UNIT = "interstitial_ad_unit"
    const val KEY_NATIVE_AD_UNIT = "native_ad_unit"

    fun prefs() = PreferenceManager.getDefaultSharedPreferences(AppState.instance)

    /**
     * Reads only the interstitial key; the elvis default applies if getString still returns null.
     */
    fun adUnitId(): String = prefs().getString(KEY_INTERSTITIAL_AD_UNIT, p8.a_2.a(-56025736413016L))
        ?: p8.a_2.a(-56030031380312L)
}
