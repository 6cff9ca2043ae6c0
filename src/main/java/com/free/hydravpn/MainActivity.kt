/*
 * Main screen built on the ad base class. At creation it starts the consent request, whose action
 * shows the consent form, then loads every ad type, with the banner going into the layout's banner
 * container.
 */
package com.free.hydravpn

import android.os.Bundle
import com.free.hydravpn.databinding.ActivityMainBinding
import com.free.hydravpn.helpers.AdsManager
import o0.AdActivity
import v0.RequestConsentAction

class MainActivity : AdActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    override val adContainer get() = binding.bannerContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ads = AdsManager.instance
        ads.requestConsent(this, RequestConsentAction(ads, this))
        ads.loadAllAds(this)
        ads.loadBannerInto(this, adContainer)
        ads.loadAppOpenAd(this)
    }
}
