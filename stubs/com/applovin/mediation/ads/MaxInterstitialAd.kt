// Stand-in for AppLovin MAX's interstitial and its listener, which can't be had here.
package com.applovin.mediation.ads

import android.app.Activity

interface MaxAdListener {
    fun onAdLoaded(adUnitId: String)
    fun onAdLoadFailed(adUnitId: String, errorCode: Int)
}

class MaxInterstitialAd(private val adUnitId: String, activity: Activity) {
    private var listener: MaxAdListener? = null
    var isReady = false
        private set

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        isReady = adUnitId.isNotEmpty()
        if (isReady) listener?.onAdLoaded(adUnitId) else listener?.onAdLoadFailed(adUnitId, -1)
    }
}
