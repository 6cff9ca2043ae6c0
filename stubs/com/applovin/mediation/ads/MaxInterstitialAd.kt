// Stand-in for AppLovin MAX's interstitial and its listener.
package com.applovin.mediation.ads

import android.app.Activity

interface MaxAdListener {
    fun onAdLoaded(adUnitId: String)
    fun onAdLoadFailed(adUnitId: String)
}

class MaxInterstitialAd(private val adUnitId: String, activity: Activity) {
    private var listener: MaxAdListener? = null

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    /**
     * Answers at once; real MAX loads asynchronously.
     */
    fun loadAd() {
        if (adUnitId.isNotEmpty()) listener?.onAdLoaded(adUnitId) else listener?.onAdLoadFailed(adUnitId)
    }
}
