/*
 * Callback objects that link SDK results back to AdsManager. Load callbacks store each loaded ad
 * in its AdsManager field, and the banner listener toggles its container. The consent listeners
 * chain info update, form load, show and dismissal through AdsManager's consent methods, and the
 * dialog listeners reload the form or close the app.
 */
package v0

import android.app.Activity
import android.content.DialogInterface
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
import q3.b_2
import q3.f_2

/**
 * Shows the container only once a banner loads and hides it on any failure, so an empty banner
 * slot takes no space.
 */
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
        // Stores into secondInterstitialAd; interstitialAd is left untouched.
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

    override fun onAdLoadFailed(adUnitId: String) {}
}

class ConsentInfoSuccess(val info: f_2, val ads: AdsManager, val activity: BindingActivity<*>, val action: () -> Unit) :
    f_2.SuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        // With a form available, the decision goes through AdsManager.checkConsent, which receives
        // action; otherwise action runs right away.
        if (info.isConsentFormAvailable) ads.checkConsent(activity, action) else action()
    }
}

class ConsentInfoFailure(val ads: AdsManager, val action: () -> Unit) : f_2.FailureListener {
    /**
     * A failed info update still runs action, so consent errors do not stop the flow.
     */
    override fun onConsentFailure() = action()
}

class ConsentSuccess(val ads: AdsManager, val action: () -> Unit, val type: Int) : b_2.LoadSuccessListener {
    override fun onConsentFormLoadSuccess(form: b_2) {
        // Stored before action runs, since the action may show this form.
        ads.consentForm = form
        action()
    }
}

class RequestConsentAction(val ads: AdsManager, val activity: BindingActivity<*>) : () -> Unit {
    override fun invoke() = ads.showConsentForm(activity)
}

class ConsentFormDismissListener(val ads: AdsManager, val activity: BindingActivity<*>) : b_2.DismissedListener {
    /**
     * Any dismissal, with or without an error, asks AdsManager to show the form again; error is
     * ignored.
     */
    override fun onConsentFormDismissed(error: String?) = ads.showConsentForm(activity)
}

class ReloadFormListener(val reloadForm: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = reloadForm()
}

class CloseAppListener(val activity: Activity, val type: Int) : DialogInterface.OnClickListener {
    /**
     * finishAffinity finishes this activity and every one below it in the task with the same
     * affinity.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = activity.finishAffinity()
}
