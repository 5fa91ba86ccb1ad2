package com.app.sytetix.appshoppay

import androidx.appcompat.widget.AppCompatImageView
import app.billing.ProductInfo
import app.ui.binding.RenewalStrategyBinding
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appshoppay.googlebilling.GooglePayFbProcess
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.widgets.SUButtonStatus
import com.app.sytetix.widgets.SUFbProgressButton
import com.app.cryptosignal.R
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.comentity.ActionMenuItem
import com.dalravia.lib.common.views.comdialog.ActionSheetDialog
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FbRenewalStrategyActivity : BaseActivity<RenewalStrategyBinding>() {

    var profileViewModel: ProfileFbViewModel? = null
    /**
     * -1 until assigned. This value is sent with every pay event and ProductInfo.
     */
    var pageType = -1
    var pageData: FbVIPPageData? = null
    var selectedShop: ShopItemBean? = null

    private class ClickButtonListener(private val activity: FbRenewalStrategyActivity) : (SUFbProgressButton) -> Unit {
        override fun invoke(button: SUFbProgressButton) {
            val shop = activity.selectedShop
            // Elvis binds tighter than ">", so a null shop or a null subscribing count reads as 0
            // and skips the dialog.
            if (shop?.subscribing?:0 > 0) {
                FbAppRepository.payEventTrace(3, activity.pageType, 1)
                val abld = CommonAlertDialog.AlertBuilder()
                abld.title = activity.getString(R.string.text_pay_unsubscribe)
                abld.content = "You can cancel subscription in Google Play app. Find the Payments & subscriptions in your Google Play profile page."
                abld.gravity = 1
                abld.setConfirm(activity.getString(R.string.btn_fbls_sure)) {}
                val ctx = CommonAlertDialog(abld)
                ctx.show(activity.supportFragmentManager, CommonAlertDialog::class.java.name)
                // Returning here stops an item that already has a subscription from starting a
                // second purchase. The dialog only tells the user how to cancel in Google Play.
                return
            }
            // If no item is selected, the click does nothing and no event is reported.
            shop?.run {
                FbAppRepository.payEventTrace(
                    3,
                    activity.pageType,
                    if (this.product_type.lowercase() == "subs") 2 else 3
                )
                // The button is switched to Loading before the purchase coroutine starts.
                activity.binding.renewalPayContinue.buttonStatus = SUButtonStatus.Loading
                // MainScope runs on the main dispatcher, so startPurchase is called from the UI
                // thread.
                MainScope().launch {
                    GooglePayFbProcess.getInstance()
                        .startPurchase(ProductInfo(this@run.prod_id, this@run.product_type, activity.pageType))
                }
            }
        }
    }

    private class OnErrorCallback : () -> Unit {
        override fun invoke() {}
    }

    private class ClickIconListener(private val activity: FbRenewalStrategyActivity) : (AppCompatImageView) -> Unit {
        override fun invoke(it: AppCompatImageView) {
            // Types 1 and 3 open the account menu and type 2 closes the page. A null or other type
            // does nothing.
            when (activity.pageData?.type) {
                1, 3 -> {
                    val items = mutableListOf(
                        ActionMenuItem(activity.getString(R.string.account_fbls_logout)) {
                            val alert = CommonAlertDialog.AlertBuilder()
                            alert.title = activity.getString(R.string.account_fbls_logout_title)
                            alert.content = activity.getString(R.string.account_fbls_logout_desc)
                            alert.gravity = 1
                            alert.textSelectable = false
                            alert.setCancel(activity.getString(R.string.btn_fbls_cancel), ::logoutCancelCallback)
                            alert.setConfirm(activity.getString(R.string.btn_fbls_sure)) { logoutConfirmAction(activity) }
                            CommonAlertDialog(alert).show(activity.supportFragmentManager, CommonAlertDialog::class.java.name)
                        },
                        ActionMenuItem(activity.getString(R.string.account_fbls_del)) {
                            val alert = CommonAlertDialog.AlertBuilder()
                            alert.title = activity.getString(R.string.account_fbls_del)
                            alert.content = activity.getString(R.string.account_fbls_del_desc)
                            alert.gravity = 1
                            alert.textSelectable = false
                            alert.setCancel(activity.getString(R.string.btn_fbls_cancel)) {}
                            alert.setConfirm(activity.getString(R.string.btn_fbls_sure)) {
                                // If profileViewModel is null, confirming does nothing.
                                activity.profileViewModel?.deleteSelfAccount()
                            }
                            CommonAlertDialog(alert).show(activity.supportFragmentManager, CommonAlertDialog::class.java.name)
                        }
                    )
                    val dlg = ActionSheetDialog(items, activity.getString(R.string.general_fbls_reminder_title), 4)
                    dlg.show(activity.supportFragmentManager, ActionSheetDialog::class.java.name)
                }
                2 -> activity.finish()
            }
        }
    }
}
