/*
 * Click listener for a pay dialog's unsubscribe control. It shows an unsubscribe reminder alert
 * only when the dialog's requestCode is 0 and its shopItem reports a positive subscribing value.
 * The alert's confirm action is an empty lambda.
 */
package com.app.sytetix.appshoppay

import android.view.View
import com.app.cryptosignal.R
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import payconfig.PayConfigs

class UnsubscribeClickListener(@JvmField val dialog: PayFbDialog): View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.apply {
            val defaultRequestCode = PayFbDialog.DEFAULT_REQUEST_CODE
            val type = PayConfigs.PAY_TYPE
            // With any other requestCode the click does nothing.
            if (requestCode == 0) {
                val shopItem = shopItem
                // A null shopItem counts as 0, so no alert is shown; for example, a subscribing
                // value of 1 shows it and 0 does not.
                if ((shopItem?.subscribing ?: 0) > 0) {
                    val builder = CommonAlertDialog.AlertBuilder()
                    builder.setTitle(getString(R.string.text_pay_unsubscribe))
                    builder.setContent(getString(R.string.text_pay_unsubscribe_desc))
                    builder.gravity = 1
                    builder.setConfirm(getString(R.string.btn_fbls_sure)) { }
                    val dialog = CommonAlertDialog(builder)
                    dialog.show(childFragmentManager, CommonAlertDialog::class.java.name)
                }
            }
        }
    }
}
