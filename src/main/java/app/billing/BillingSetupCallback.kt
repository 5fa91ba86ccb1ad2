/*
 * Bridges the billing client's connection callbacks to a suspended coroutine. A successful setup
 * resumes it normally, while a failed setup, or a disconnect that arrives first, resumes it with a
 * BillingFbException. Before resuming, it runs a feature check on the process's client and reports
 * the check's outcome through that client's logger. It then stores the feature outcome and the
 * setup outcome in two fields on googlePayPayProcess, where code that awaited the continuation can
 * read them. Each resume is guarded by isActive, so only the first callback to arrive completes
 * the continuation.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2
import com.android.billingclient.api.YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2
import com.android.billingclient.api.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2
import com.app.sytetix.appshoppay.googlebilling.GooglePayFbProcess
import com.app.sytetix.appshoppay.googlebilling.billingutils.BillingFbException
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzff
import com.google.android.gms.internal.play_billing.zzfj
import com.google.android.gms.internal.play_billing.zzfw
import app.view.util.PurchaseUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BillingSetupCallback(
    val continuation: CancellableContinuation<Unit>,
    val googlePayPayProcess: GooglePayFbProcess
) : BillingClientStateListener {

    override fun onBillingServiceDisconnected() {
        Log.i("GooglePayProcess", "onBillingServiceDisconnected")
        // A disconnect can come after setup has already resumed the continuation, or after the
        // caller has cancelled. Resuming a second time would throw IllegalStateException, so this
        // check keeps late callbacks silent.
        if (continuation.isActive) {
            continuation.resumeWithException(
                BillingFbException(
                    "error code: null, errorMessage: onBillingServiceDisconnected, debugMessage: null"
                )
            )
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.i("GooglePayProcess", "onBillingSetupFinished code ${billingResult.responseCode}")
        val billingClientSetup = googlePayPayProcess.billingClientSetup
        val client = googlePayPayProcess.client
        // Starts as true and is cleared when there is no client or when the feature check is not
        // OK. A null client skips the check entirely.
        var featureSupported = true
        if (client != null) {
            // Feature check on the billing client; the outcome is reported to the library's logger
            val clientImpl = client as yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2
            val featureResult: BillingResult
            // When this returns false, the result comes from one fixed value and is reported with
            // a single call. Otherwise the result depends on a second flag, and the event is built
            // field by field.
            if (!clientImpl.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk()) {
                featureResult = YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU
                // Response code 0 is BillingResponseCode.OK. A nonzero result goes to the logger's
                // failure method and a zero result goes to its success method.
                if (featureResult.responseCode != 0) {
                    clientImpl.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(
                        PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(2, 5, featureResult)
                    )
                } else {
                    clientImpl.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(
                        PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(5)
                    )
                }
            } else {
                featureResult = if (clientImpl.DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw) {
                    YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2.DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw
                } else {
                    YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2.LoHkxXilvJwxRvWjmPSxMeLrmjRxPmuF
                }
                if (featureResult.responseCode != 0) {
                    val logger = clientImpl.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs
                    // The failure event carries the feature result's response code and debug
                    // message, along with fixed numeric fields. Nested values are attached as the
                    // zzc result of their builders, cast to the expected type.
                    val failureEvent = zzfb.zzv()
                    val resultDetails = zzfj.zzv()
                    resultDetails.zzj(featureResult.responseCode)
                    resultDetails.zzi(featureResult.debugMessage)
                    resultDetails.zzk(9)
                    failureEvent.zzi(resultDetails)
                    failureEvent.zzk(5)
                    val featureDetails = zzfw.zzv()
                    featureDetails.zzi(2)
                    failureEvent.zzj(featureDetails.zzc() as zzfw)
                    logger.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(failureEvent.zzc() as zzfb)
                } else {
                    val logger = clientImpl.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs
                    // Unlike the failure path, the success event carries only fixed numeric fields
                    // and no response code or message.
                    val successEvent = zzff.zzv()
                    successEvent.zzj(5)
                    val featureDetails = zzfw.zzv()
                    featureDetails.zzi(2)
                    successEvent.zzi(featureDetails.zzc() as zzfw)
                    logger.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(successEvent.zzc() as zzff)
                }
            }
            // Both branches feed this one check, so featureSupported follows whichever result was
            // chosen above.
            if (!PurchaseUtils.isResponseOk(featureResult)) {
                featureSupported = false
            }
        } else {
            featureSupported = false
        }
        // Both fields are written before any resume, so the resumed coroutine sees them already
        // set. The feature flag is stored even when setup itself failed.
        billingClientSetup.set(featureSupported)
        googlePayPayProcess.billingClientSetupResult.set(PurchaseUtils.isResponseOk(billingResult))
        if (PurchaseUtils.isResponseOk(billingResult)) {
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        } else {
            if (continuation.isActive) {
                // Uses the same message format as the disconnect case, filled with the setup's
                // response code and debug message, with an empty errorMessage.
                continuation.resumeWithException(
                    BillingFbException(
                        "error code: ${billingResult.responseCode}, errorMessage: , debugMessage: ${billingResult.debugMessage}"
                    )
                )
            }
        }
    }
}
