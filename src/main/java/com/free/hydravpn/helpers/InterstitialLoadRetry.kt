package com.free.hydravpn.helpers

import o0.BindingActivity

// The 10 s retry of the interstitial load; n picks the load
class InterstitialLoadRetry(val ads: AdsManager, val activity: BindingActivity<*>, val n: Int) : Runnable {
    override fun run() {
        when (n) {
            3 -> ads.loadInterstitialAd(activity)
        }
    }
}
