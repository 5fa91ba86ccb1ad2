package com.app.sytetix.appshoppay

/**
 * Answer of the cancel-buy dialog shown on closing the pay dialog: confirm keeps the shop open,
 * close leaves it.
 */
class PayFbDialogSetListener21(val dialog: PayFbDialog) : (Boolean) -> Unit {
    override fun invoke(stay: Boolean) {
        if (!stay) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
