/*
 * Restores a pay dialog after a failed payment by making it cancelable and reactivating its
 * continue button. Then, unless the code is -1000 or the message equals the user-cancel string, it
 * shows a reminder alert built from the code and message.
 */
package com.app.sytetix.appshoppay

import com.app.sytetix.appshoppay.googlebilling.GooglePayFbProcess
import com.app.sytetix.widgets.SUButtonStatus
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import app.ui.binding.DialogPayBinding

class PayErrorRunnable(@JvmField val dialog: PayFbDialog, @JvmField val code: Int, @JvmField val message: String): Runnable {

    override fun run() {
        dialog.apply {
            val requestCode = PayFbDialog.DEFAULT_REQUEST_CODE
            isCancelable = true
            (binding as DialogPayBinding).payContinueButton.setButtonStatus(SUButtonStatus.Activated)
            // Both the -1000 code and the user-cancel message stop here, after the dialog is
            // already re-enabled, so only other failures reach the user as an alert.
            if (code != -1000) {
                if (message != AppFbContext.getString2(R.string.error_fbls_code_user_cancel)) {
                    val builder = CommonAlertDialog.AlertBuilder()
                    builder.setTitle(getString(R.string.general_fbls_reminder_title))
                    builder.setContent(GooglePayFbProcess.ProcessHolder.buildErrorContent(code, message))
                    builder.gravity = 1
                    builder.setConfirm(getString(R.string.btn_fbls_sure)) { }
                    val dialog = CommonAlertDialog(builder)
                    // The alert is shown through the pay dialog's childFragmentManager.
                    dialog.show(childFragmentManager, CommonAlertDialog::class.java.name)
                }
            }
        }
    }
}
