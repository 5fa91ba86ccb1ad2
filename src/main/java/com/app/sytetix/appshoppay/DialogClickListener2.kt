/*
 * Handles clicks for two kinds of dialog, picked by the action id. Action 0 drives the pay
 * dialog's continue button; any other value closes an option-select dialog. For action 0, an item
 * already subscribed in pay mode 0 only logs an event and shows a hint about cancelling in Google
 * Play. Otherwise it logs the click, locks the dialog, sets the button to loading, runs the
 * purchase in a coroutine, and then reactivates the button.
 */
package com.app.sytetix.appshoppay

import android.view.Gravity
import android.view.View
import app.ui.binding.DialogPayBinding
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.widgets.SUButtonStatus
import com.app.cryptosignal.R
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import com.dalravia.lib.common.views.comdialog.FbOptionSelectDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * dialog must be a PayFbDialog when action is 0 and an FbOptionSelectDialog otherwise, since each
 * branch casts it unchecked.
 */
class DialogClickListener2(val dialog: BaseDialogFragment<*>, action: Int) : View.OnClickListener {

    val actionId: Int = action

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val payDialog: PayFbDialog = dialog as PayFbDialog
                //发起页面事件点击
                if (payDialog.payMode == 0 && (payDialog.shopItem?.subscribing ?: 0) > 0) {
                    //当前已订阅点击取消，对于google作特殊处理
                    FbAppRepository.payEventTrace(3, payDialog.productType, 1, payDialog.orderId)
                    // The confirm callback is empty, so the alert only informs. The return below
                    // skips the purchase path.
                    val builder = CommonAlertDialog.AlertBuilder().apply {
                        this.title = "Unsubscribe"
                        this.content = "You can cancel subscription in Google Play app. Find the Payments & subscriptions in your Google Play profile page."
                        this.gravity = Gravity.CENTER_HORIZONTAL
                        this.setConfirm(payDialog.getString(R.string.btn_fbls_sure)) {
                        }
                    }
                    val alertDialog = CommonAlertDialog(builder)
                    alertDialog.show(payDialog.childFragmentManager, CommonAlertDialog::class.java.name)
                    return
                }
                val shopItem = payDialog.shopItem
                // The traced code is 2 when product_type is "subs" in any letter case, and 3 for
                // any other type.
                if (shopItem != null) {
                    //发起页面事件点击
                    FbAppRepository.payEventTrace(3, payDialog.productType, if (shopItem.product_type.lowercase() == "subs") 2 else 3, payDialog.orderId)
                    // Blocks dismissal while the purchase runs; this listener never makes the
                    // dialog cancelable again.
                    payDialog.setCancelable(false)
                    val loadingLayout = payDialog.binding!!
                    (loadingLayout as DialogPayBinding).payContinueButton.setButtonStatus(SUButtonStatus.Loading)
                    // purchase is awaited inside the coroutine, so the button goes back to
                    // Activated only 500 ms after it returns. The binding is read again with null
                    // checks because the view may be gone by then.
                    MainScope().launch {
                        //获取支付信息，进行支付
                        payDialog.purchase(shopItem)
                        delay(500.toLong())
                        (payDialog.binding as DialogPayBinding?)?.payContinueButton?.setButtonStatus(SUButtonStatus.Activated)
                    }
                }
            }
            else -> {
                val shareDialog: FbOptionSelectDialog = dialog as FbOptionSelectDialog
                shareDialog.dismissAllowingStateLoss()
            }
        }
    }
}
