// Stand-in for Google Mobile Ads: a load fails for an empty ad unit id.
package com.google.android.gms.ads

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class LoadAdError

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int) {
    companion object {
        /**
         * Height is not modelled; the real method also derives an adaptive height from the device.
         */
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width)
    }
}

open class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
}

internal fun <AdT> AdLoadCallback<AdT>.deliver(adUnitId: String, ad: () -> AdT) =
    if (adUnitId.isEmpty()) onAdFailedToLoad(LoadAdError()) else onAdLoaded(ad())

internal fun AdListener.deliver(adUnitId: String, onLoaded: () -> Unit = {}) =
    if (adUnitId.isEmpty()) onAdFailedToLoad(LoadAdError()) else onLoaded().also { onAdLoaded() }

class AdView(context: Context) : View(context) {
    var adUnitId = ""
    var adListener = AdListener()
    private var adSize: AdSize? = null

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun getAdSize() = adSize

    /**
     * Answers synchronously from the unit id alone; the real loadAd runs asynchronously over the
     * network.
     */
    fun loadAd(request: AdRequest) = adListener.deliver(adUnitId)
}

class AdLoader private constructor(private val builder: Builder) {
    fun loadAd(request: AdRequest) =
        builder.adListener.deliver(builder.adUnitId) { builder.nativeAdListener?.onNativeAdLoaded(NativeAd()) }

    class Builder(context: Context, internal val adUnitId: String) {
        internal var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null
        internal var adListener = AdListener()

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeAdListener = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(this)
    }
}
