package com.free.hydravpn.helpers

import android.content.Context
import o0.AdActivity

// The 10 s retry of an ad load; n picks the load
class AdLoadRetry(val ads: AdsManager, val context: Context, val n: Int) : Runnable {
    override fun run() {
        when (n) {
            1 -> ads.loadAppOpenAd(context)
            2 -> ads.loadNativeAd(context as AdActivity<*>)
        }
    }
}
