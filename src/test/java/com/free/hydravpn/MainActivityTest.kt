package com.free.hydravpn

import com.free.hydravpn.helpers.AdsManager
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun start() {
        val activity = launch()
        assertTrue(activity.adContainer.getChildAt(0) is AdView)
        assertTrue(AdsManager.instance.adsEnabled)
    }
}
