/*
 * Base for screens with a banner slot. Each subclass names the slot, and the helpers hide it,
 * detach AdsManager's shared banner view from it, or query active subscriptions and store the
 * answer as the app-wide premium flag.
 */
package o0

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.free.hydravpn.helpers.AdsManager
import v0.AppState

abstract class AdActivity<B : ViewBinding>(inflate: (LayoutInflater) -> B) : BindingActivity<B>(inflate) {

    abstract val adContainer: FrameLayout

    fun hideAdViews() {
        adContainer.visibility = View.GONE
    }

    fun setPremium(premium: Boolean) {
        AppState.instance.adsRemoved = premium
    }

    fun onAdsDisabled() = adContainer.removeView(AdsManager.instance.bannerAdView)

    fun querySubscriptions() = AppState.instance.billingClient.queryActiveSubscriptions(::setPremium)
}
