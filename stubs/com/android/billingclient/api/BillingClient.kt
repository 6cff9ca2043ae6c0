// Stand-in for the billing client: it answers unpaid.
package com.android.billingclient.api

class BillingResult(val a: Int)

class BillingClient {
    fun b(feature: String) = BillingResult(if (feature == "subscriptions") 0 else -2)

    fun queryActiveSubscriptions(listener: (Boolean) -> Unit) = listener(false)
}
