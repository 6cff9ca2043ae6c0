package com.free.hydravpn.helpers

import com.google.android.gms.ads.FullScreenContentCallback
import o0.BindingActivity

// Loads the next interstitial once this one is dismissed
class InterstitialFullScreenCallback(val ads: AdsManager, val activity: BindingActivity<*>) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() = ads.loadInterstitialAd(activity)
}
