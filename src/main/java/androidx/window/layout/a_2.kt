package androidx.window.layout

import android.content.Context
import com.free.hydravpn.helpers.AdsManager
import o0.AdActivity

// The 10 s retry of an ad load; n picks the load
class a_2(val ads: AdsManager, val context: Context, val n: Int) : Runnable {
    override fun run() {
        when (n) {
            1 -> ads.loadAppOpenAd(context)
            2 -> ads.loadNativeAd(context as AdActivity<*>)
        }
    }
}
