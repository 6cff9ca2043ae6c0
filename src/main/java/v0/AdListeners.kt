package v0

import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdListener
import com.free.hydravpn.helpers.AdsManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import o0.BindingActivity

class BannerAdListener(val ads: AdsManager, val activity: BindingActivity<*>, val container: FrameLayout) : AdListener() {
    override fun onAdLoaded() {
        container.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        container.visibility = View.GONE
    }
}

class InterstitialLoadCallback(val ads: AdsManager, val activity: BindingActivity<*>) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        ads.secondInterstitialAd = ad
    }
}

class RewardedLoadCallback(val ads: AdsManager, val activity: BindingActivity<*>) : RewardedInterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        ads.rewardedInterstitialAd = ad
    }
}

class NativeAdLoadedListener(val ads: AdsManager, val activity: BindingActivity<*>, val type: Int) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        ads.nativeAd = ad
    }
}

class MaxInterstitialListener(val ads: AdsManager) : MaxAdListener {
    override fun onAdLoaded(adUnitId: String) {}

    override fun onAdLoadFailed(adUnitId: String, errorCode: Int) {}
}
