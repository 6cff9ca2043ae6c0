// Stand-in for SafeDK's bridge: it shows the interstitial.
package com.safedk.android.internal.special

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd

object SpecialsBridge {
    fun interstitialAdShow(ad: InterstitialAd, activity: Activity) = ad.show(activity)
}
