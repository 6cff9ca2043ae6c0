// Stand-in for Google Mobile Ads' rewarded interstitial ad.
package com.google.android.gms.ads.rewardedinterstitial

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.deliver

class RewardedInterstitialAd private constructor() {
    companion object {
        /**
         * Answers at once; the real load is asynchronous.
         */
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedInterstitialAdLoadCallback) =
            callback.deliver(adUnitId) { RewardedInterstitialAd() }
    }
}

abstract class RewardedInterstitialAdLoadCallback : AdLoadCallback<RewardedInterstitialAd>()
