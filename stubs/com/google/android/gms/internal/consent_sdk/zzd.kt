// Stand-in for the consent SDK's form loader.
package com.google.android.gms.internal.consent_sdk

import android.content.Context
import q3.b_2
import q3.f_2

class zzd private constructor(private val context: Context) {
    fun zzc() = this

    fun zza(success: b_2.LoadSuccessListener, failure: f_2.FailureListener) =
        if (f_2.a(context).isConsentFormAvailable) success.onConsentFormLoadSuccess(b_2())
        else failure.onConsentFailure()

    companion object {
        fun zza(context: Context) = zzd(context)
    }
}
