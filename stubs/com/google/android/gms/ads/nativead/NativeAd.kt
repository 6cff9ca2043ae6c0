// Stand-in for Google Mobile Ads' native ad.
package com.google.android.gms.ads.nativead

class NativeAd {
    fun interface OnNativeAdLoadedListener { fun onNativeAdLoaded(ad: NativeAd) }
}

class NativeAdOptions {
    class Builder {
        fun build() = NativeAdOptions()
    }
}
