// Stand-in for the consent SDK's consent information. Statuses: 0 unknown, 1 not required,
// 2 required, 3 obtained; like the SDK's, kept in the app's preferences.
package q3

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager

class f_2 private constructor(context: Context) {
    fun interface SuccessListener { fun onConsentInfoUpdateSuccess() }

    fun interface FailureListener { fun onConsentFailure() }

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    var consentStatus: Int
        get() = prefs.getInt("consent_status", 0)
        internal set(status) = prefs.edit().putInt("consent_status", status).apply()

    val isConsentFormAvailable get() = consentStatus != 1

    fun requestConsentInfoUpdate(activity: Activity, params: d_2, success: SuccessListener, failure: FailureListener) {
        if (consentStatus == 0) consentStatus = 2
        success.onConsentInfoUpdateSuccess()
    }

    fun reset() {
        consentStatus = 0
    }

    companion object {
        fun a(context: Context) = f_2(context)
    }
}
