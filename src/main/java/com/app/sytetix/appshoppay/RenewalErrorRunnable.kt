/*
 * Runs one of two failure paths, chosen by which constructor built the object. Kind 0 reports a
 * renewal activity's payment error to the user. Kind 1 hands an error code to a
 * DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2 process. The fields are typed Any so both paths can share them,
 * and run casts them back according to kind.
 */
package com.app.sytetix.appshoppay

import com.app.sytetix.appshoppay.googlebilling.GooglePayFbProcess
import com.app.sytetix.widgets.SUButtonStatus
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import com.google.android.exoplayer2.drm.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2
import app.ui.binding.RenewalStrategyBinding

class RenewalErrorRunnable: Runnable {

    /**
     * Set to 0 by the activity constructor and 1 by the holder constructor; run sends any value
     * other than 0 down the holder path.
     */
    @JvmField val kind: Int
    /**
     * Holds the activity for kind 0 and the holder for kind 1.
     */
    @JvmField val target: Any
    @JvmField val code: Int
    /**
     * Holds the message String for kind 0 and the process for kind 1.
     */
    @JvmField val extra: Any


    constructor(activity: FbRenewalStrategyActivity, code: Int, msg: String) {
        kind = 0
        target = activity
        this.code = code
        extra = msg
    }

    constructor(holder: DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2, process: DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2, code: Int) {
        kind = 1
        target = holder
        extra = process
        this.code = code
    }

    override fun run() {
        when(kind) {
            0 -> {
                val activity = target as FbRenewalStrategyActivity
                val code = code
                val msg = extra as String
                activity.apply {
                    val requestCode = FbRenewalStrategyActivity.DEFAULT_REQUEST_CODE
                    (binding as RenewalStrategyBinding).renewalPayContinue.setButtonStatus(SUButtonStatus.Activated)
                    if (code != -1000) {
                        // Unlike PayErrorRunnable, a user-cancel message here is not ignored. It
                        // opens a PayCancelBuyDialog for the activity's orderId, and every other
                        // message gets the reminder alert.
                        if (msg == AppFbContext.getString2(R.string.error_fbls_code_user_cancel)) {
                            val dialog = PayCancelBuyDialog(orderId)
                            dialog.show(supportFragmentManager, PayCancelBuyDialog::class.java.name)
                        } else {
                            val builder = CommonAlertDialog.AlertBuilder()
                            builder.setTitle(getString(R.string.general_fbls_reminder_title))
                            builder.setContent(GooglePayFbProcess.ProcessHolder.buildErrorContent(code, msg))
                            builder.gravity = 1
                            builder.setConfirm(getString(R.string.btn_fbls_sure)) { }
                            val dialog = CommonAlertDialog(builder)
                            dialog.show(supportFragmentManager, CommonAlertDialog::class.java.name)
                        }
                    }
                }
            }
            else -> {
                val holder = target as DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2
                val process = extra as DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2
                // The stored error code is read here, before the local name code is rebound to the
                // holder's value.
                val errorCode = code
                val code = holder.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb
                process.apply {
                    // rywrmydksWekLqKHhPmNEoacZiWqqEBK is called with no arguments first.
                    // PxrTnllMMKZdZAuLYHOyAIDJKeHzDPUK then receives the holder's two fields
                    // together with the stored error code.
                    rywrmydksWekLqKHhPmNEoacZiWqqEBK()
                    PxrTnllMMKZdZAuLYHOyAIDJKeHzDPUK(holder.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb, holder.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk, errorCode)
                }
            }
        }
    }
}
