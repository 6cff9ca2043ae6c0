/*
 * Application that publishes itself as AppState.instance before creating AdsManager, and holds the
 * premium flag and billing client that other code reaches through instance.
 */
package v0

import android.app.Application
import com.android.billingclient.api.BillingClient
import com.free.hydravpn.helpers.AdsManager

class AppState : Application() {

    // Premium: false unless a purchase says so
    var adsRemoved = false

    val billingClient = BillingClient()

    override fun onCreate() {
        super.onCreate()
        instance = this
        AdsManager.create()
    }

    companion object {
        lateinit var instance: AppState
            private set
    }
}
