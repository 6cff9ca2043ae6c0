// Stand-in for the consent SDK's form: showing it obtains consent.
package q3

import android.app.Activity

class b_2 {
    fun interface LoadSuccessListener { fun onConsentFormLoadSuccess(form: b_2) }

    fun interface DismissedListener { fun onConsentFormDismissed(error: String?) }

    fun show(activity: Activity, listener: DismissedListener) {
        f_2.a(activity).consentStatus = 3
        listener.onConsentFormDismissed(null)
    }
}
