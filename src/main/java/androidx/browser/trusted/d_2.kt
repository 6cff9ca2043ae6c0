package androidx.browser.trusted

import com.free.hydravpn.helpers.AdsManager
import o0.BindingActivity

// The 10 s retry of the interstitial load; n picks the load
class d_2(val ads: AdsManager, val activity: BindingActivity<*>, val n: Int) : Runnable {
    override fun run() {
        when (n) {
            3 -> ads.loadInterstitialAd(activity)
        }
    }
}
