package v0

import android.app.Activity
import android.content.DialogInterface
import com.free.hydravpn.helpers.AdsManager
import o0.BindingActivity
import q3.b_2
import q3.f_2

class ConsentInfoSuccess(val info: f_2, val ads: AdsManager, val activity: BindingActivity<*>, val action: () -> Unit) :
    f_2.SuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        if (info.isConsentFormAvailable) ads.checkConsent(activity, action) else action()
    }
}

class ConsentInfoFailure(val ads: AdsManager, val action: () -> Unit) : f_2.FailureListener {
    override fun onConsentFailure(error: String) = action()
}

class ConsentSuccess(val ads: AdsManager, val action: () -> Unit, val type: Int) : b_2.LoadSuccessListener {
    override fun onConsentFormLoadSuccess(form: b_2) {
        ads.consentForm = form
        action()
    }
}

class RequestConsentAction(val ads: AdsManager, val activity: BindingActivity<*>) : () -> Unit {
    override fun invoke() = ads.showConsentForm(activity)
}

class ConsentFormDismissListener(val ads: AdsManager, val activity: BindingActivity<*>) : b_2.DismissedListener {
    override fun onConsentFormDismissed(error: String?) = ads.showConsentForm(activity)
}

class ReloadFormListener(val reloadForm: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = reloadForm()
}

class CloseAppListener(val activity: Activity, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = activity.finishAffinity()
}
