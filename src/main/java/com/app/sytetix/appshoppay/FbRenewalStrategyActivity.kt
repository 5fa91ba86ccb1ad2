/*
 * Shows a subscription paywall whose text and close/back behaviour depend on a type (1, 2 or 3)
 * parsed from a JSON intent extra. Setup fills the text and the rights list, asks
 * GooglePayFbProcess for product details of the listed shop items, binds up to three item views
 * and preselects one. The Continue listener starts a purchase for the selected item through
 * GooglePayFbProcess, which reports back to this activity as its PayCallback. The callback is
 * registered in initPageContent and cleared in onDestroy, and UserSessionManager.renewalType is
 * set for types 1 and 3 and reset to 0 on destroy.
 */
package com.app.sytetix.appshoppay

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RenewalStrategyBinding
import com.android.billingclient.api.ProductDetails
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appshoppay.googlebilling.GooglePayFbProcess
import com.app.sytetix.appshoppay.view.PayShopItemView
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.widgets.SUButtonStatus
import com.app.cryptosignal.R
import com.dalravia.base.core.baseutils.SpanUtil
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.utils.DateUtil
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.rong.imkit.widget.FixedLinearLayoutManager
import app.legal.ActivityRouteObserver
import app.legal.LegalLinkListener
import app.legal.PolicyLinkClickListener
import app.res.userScopedKey
import app.rights.adapter.RightsBannerAdapter
import app.statusbar.StatusBarUtils
import java.text.SimpleDateFormat
import java.util.Date
import androidx.appcompat.widget.AppCompatImageView
import app.billing.ProductInfo
import com.app.sytetix.widgets.SUFbProgressButton
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.comentity.ActionMenuItem
import com.dalravia.lib.common.views.comdialog.ActionSheetDialog
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FbRenewalStrategyActivity : FbBaseActivity<RenewalStrategyBinding>(), GooglePayFbProcess.PayCallback {

    /**
     * Stays null until initTitleBar assigns it, and every use goes through a safe call.
     */
    var profileViewModel: ProfileFbViewModel? = null
    /**
     * Created on first access through FbPayViewModel.Factory, then reused for the activity's
     * lifetime.
     */
    val payViewModel: FbPayViewModel by lazy {
        ViewModelProvider(this, FbPayViewModel.Factory()).get(FbPayViewModel::class.java)
    }
    var pageData: FbVIPPageData? = null
    var adapter: RightsBannerAdapter? = null

    /**
     * Set only by an item view's selection click in bindShopViewModels. While it is null, Continue
     * does nothing because both branches of ClickButtonListener check it.
     */
    var selectedShop: ShopItemBean? = null
    var orderId: String = ""

    // page code reported to FbAppRepository
    var pageType = -1
    /**
     * Positions 0 to 2 of this list receive products at the same positions; any later products get
     * no view.
     */
    val shopItemViews: List<PayShopItemView> by lazy {
        listOf(
            binding.renewalShop1,
            binding.renewalShop2,
            binding.renewalShop3
        )
    }

    override fun createBinding(inflater: LayoutInflater): RenewalStrategyBinding {
        return RenewalStrategyBinding.inflate(inflater)
    }

    /**
     * Back is honoured only for type 2 (about to expire). Types 1 and 3, and a page with no data,
     * swallow the back press; for types 1 and 3 the close button opens the account menu instead.
     */
    override fun onBackPressed() {
        if (pageData?.type == 2) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBarVisible(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the renewal type set in initTitleBar for types 1 and 3, and detaches this
        // activity from the pay process singleton so it gets no further results.
        UserSessionManager.renewalType = 0
        GooglePayFbProcess.instance.payCallback = null
    }


    override fun onTouchDown() {
        UserSessionManager.startUserActive()
    }

    override fun initPageContent() {
        GooglePayFbProcess.instance.payCallback = this
        payViewModel.orderResult.observe(this) { }
        profileViewModel?.accountDeleted?.observe(this, ActivityRouteObserver(this))
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // A missing intent, a missing extra or JSON that fails to parse all give null page data.
        // Then no type branch runs, pageType stays -1, and no shops or rights are loaded.
        val parsedResult: FbVIPPageData? = if (intent != null) {
            intent.getStringExtra("intentJsonParam")?.let { param ->
                try {
                    Gson().fromJson<FbVIPPageData>(param, object : TypeToken<FbVIPPageData>() {}.type)
                } catch (_: Exception) {
                    null
                }
            }
        } else {
            null
        }

        pageData = parsedResult

        profileViewModel =
            ViewModelProvider(this).get(ProfileFbViewModel::class.java)
        StatusBarUtils.applyTranslucentView(this, binding.renewalTitle)
        // The avatar shows only for type 1; the tips show for every other value, null included.
        binding.smallFixedAvatar.show(pageData?.type == 1)
        binding.renewalTips.show(!(pageData?.type == 1))

        // For example, type 2 sets pageType to 45 and fills the tips with the formatted
        // expire_time, and back and close both leave the page.
        when (pageData?.type) {
            //状态  1首次进入 2.即将到期 3.会员已过期
            1 -> {
                UserSessionManager.renewalType = 1
                pageType = 44
                binding.renewalTitleTip.text =
                    getString(R.string.pay_fbls_get_access)
                binding.renewalTitleTip.show(false)
            }

            2 -> {
                pageType = 45
                binding.renewalTitleTip.text =
                    getString(R.string.pay_fbls_subscription_renewal)
                binding.renewalTips.text = String.format(
                    getString(R.string.pay_fbls_will_expired),
                    DateUtil.formatTimestamp(pageData?.expire_time)
                )
            }

            3 -> {
                UserSessionManager.renewalType = 3
                pageType = 46
                binding.renewalTitleTip.text =
                    getString(R.string.pay_fbls_subscription_renewal)
                binding.renewalTips.text = String.format(
                    getString(R.string.pay_fbls_has_expired),
                    DateUtil.formatTimestamp(pageData?.expire_time)
                )
            }
        }

        // Reported on every page open, even with pageType -1 when no type matched.
        FbAppRepository.payEventTrace(2, pageType)

        // Only the product ids go to the query; the callback pairs the returned details with these
        // beans by id.
        pageData?.shops?.let { shops ->
            GooglePayFbProcess.instance.queryShopProducts(shops.map { it.prod_id }) { productDetails ->
                bindShopViewModels(productDetails, shops)
            }
        }

        SpanUtil.setHighlightedText(
            binding.cancelSubscriptionContent,
            getString(R.string.pay_fbls_cancel_subscription_tips),
            arrayOf("Privacy Policy", "Terms"),
            Color.parseColor("#BFBFBF"),
            LegalLinkListener()
        )
        SpanUtil.setHighlightedText(
            binding.payPolicyTerms,
            getString(R.string.pay_fbls_policy_terms),
            arrayOf("Privacy Policy", "Terms"),
            Color.parseColor("#ffffff"),
            PolicyLinkClickListener()
        )
        adapter = RightsBannerAdapter()
        val rvBanner = binding.rvEquityContent
        rvBanner.setLayoutManager(
            FixedLinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        rvBanner.setAdapter(adapter)
        // Replaces the adapter contents as a whole and redraws the list; without rights the list
        // stays empty.
        pageData?.rights?.let { rights ->
            adapter?.apply {
                items.clear()
                items.addAll(rights)
                notifyDataSetChanged()
            }
        }
        // Close and Continue are handled by the listener classes below, both of which read the
        // activity's current state on each click.
        binding.ivCloseRenewal.clickWithTrigger(block = ClickIconListener(this))
        binding.renewalPayContinue.clickWithTrigger(block = ClickButtonListener(this))
    }

    private fun bindShopViewModels(
        productDetails: List<ProductDetails>?,
        shops: List<ShopItemBean>?
    ) {
        // With either list empty nothing is bound and no default is selected, so Continue stays
        // disabled.
        if (shops.isNullOrEmpty()) return
        if (productDetails.isNullOrEmpty()) return
        // Lookup by product id. A returned product with no matching bean gets null as the bean's
        // second argument, and with duplicate ids the last bean wins.
        val shopMap = shops?.associateBy { it.prod_id } ?: emptyMap()
        productDetails.forEach { details ->
            val shopItemViewModel = ShopItemBean(details, shopMap[details.productId])
            // The view is chosen by the product's position in the returned details, not by its
            // position in shops. For example, the third detail goes to renewalShop3.
            val viewIndex = productDetails?.indexOf(details) ?: -1
            shopItemViews.getOrNull(viewIndex)?.apply {
                setTrackingPoint(this@FbRenewalStrategyActivity, this)
                // The selection click clears all three selected flags before setting this one, so
                // at most one item is selected. It then stores the bean and activates Continue.
                bindViewModel(shopItemViewModel) {
                    with(shopItemViews) {
                        forEach { it.selected.set(false) }
                    }
                    selected.set(true)
                    selectedShop = shopItemViewModel
                    binding.renewalPayContinue.setText(getString(R.string.main_fbls_start_continue))
                    binding.renewalPayContinue.setButtonStatus(SUButtonStatus.Activated)
                }
            }
        }
        // Runs after the binding loop, so the click it performs reaches a view that already has
        // its handler.
        selectDefaultShop(shops, this@FbRenewalStrategyActivity)
    }

    /**
     * The button leaves its Loading state, and finish runs only from the success dialog's
     * callback.
     */
    override fun onSuccess() {
        binding.renewalPayContinue.setButtonStatus(SUButtonStatus.Activated)
        PayDatesSuccessDialog(false) {
            finish()
        }.apply {
            show(supportFragmentManager, "javaClass")
        }
    }

    override fun onError(code: Int, message: String?) {
        // post moves the error handling onto the view's UI thread, so this callback can be invoked
        // from any thread.
        binding.renewalPayContinue.post(RenewalErrorRunnable(this, code, message ?: ""))
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    object ShowSoonHelper {
        /**
         * Returns true at most once per calendar day for the user-scoped key. Today's date is
         * written before returning true, so the first call of a day both answers and records. For
         * example, if the stored value already equals today's formatted string, it returns false.
         */
        fun shouldShowSoon(): Boolean {
            val prefs = SPUtils
            // 记录上一次弹窗显示日期
            val lastShowDate = prefs.getString(
                AppFbContext.context,
                userScopedKey("key_is_show_soon")
            )
            // Formatted with the device's default locale and time zone, so the day boundary
            // follows local time.
            val currentDateStr = SimpleDateFormat("yyyy/MM/dd").format(Date())
            // 如果当天已经显示过，则不再显示
            if (currentDateStr == lastShowDate) return false
            // 更新最新弹出日期
            prefs.put(
                AppFbContext.context,
                userScopedKey("key_is_show_soon"),
                currentDateStr
            )
            return true
        }
    }

    // Clicks the first subscribed item that has a view, else the first hot one
    private fun selectDefaultShop(
        shops: List<ShopItemBean>,
        selectActivity: FbRenewalStrategyActivity
    ) {
        if (shops.isEmpty()) return
        selectActivity.binding.renewalPayContinue.setText(selectActivity.getText(R.string.action_fbls_continue))
        // A subscribed item wins over a hot one. For example, subscribing [0,1,0] with hot [1,0,0]
        // clicks index 1. An index must also be below the view count of three. If neither pass
        // matches, only the button text changes and nothing is selected; a matching click
        // overwrites this text.
        for (index in shops.indices) {
            if (shops[index].subscribing > 0 && index < selectActivity.shopItemViews.size) {
                selectActivity.shopItemViews[index].performClick()
                return
            }
        }
        for (index in shops.indices) {
            if (shops[index].hot > 0 && index < selectActivity.shopItemViews.size) {
                selectActivity.shopItemViews[index].performClick()
                return
            }
        }
    }

    private class ClickButtonListener(private val activity: FbRenewalStrategyActivity) : (SUFbProgressButton) -> Unit {
        override fun invoke(button: SUFbProgressButton) {
            val shop = activity.selectedShop
            // A null shop counts as 0. An item the user already subscribes to gets the unsubscribe
            // instructions (trace value 1) instead of a purchase.
            if (shop?.subscribing?:0 > 0) {
                FbAppRepository.payEventTrace(3, activity.pageType, 1)
                val abld = CommonAlertDialog.AlertBuilder()
                abld.title = activity.getString(R.string.text_pay_unsubscribe)
                abld.content = "You can cancel subscription in Google Play app. Find the Payments & subscriptions in your Google Play profile page."
                abld.gravity = 1
                abld.setConfirm(activity.getString(R.string.btn_fbls_sure)) {}
                val ctx = CommonAlertDialog(abld)
                ctx.show(activity.supportFragmentManager, CommonAlertDialog::class.java.name)
                return
            }
            shop?.run {
                // The third trace value is 2 when product_type equals "subs" in any letter case,
                // and 3 otherwise.
                FbAppRepository.payEventTrace(
                    3,
                    activity.pageType,
                    if (this.product_type.lowercase() == "subs") 2 else 3
                )
                // The button stays Loading until onSuccess reactivates it or the error runnable
                // handles the failure.
                activity.binding.renewalPayContinue.setButtonStatus(SUButtonStatus.Loading)
                // The purchase starts in a new MainScope coroutine, which runs on the main thread
                // and is not tied to the activity's lifecycle.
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
            // Types 1 and 3 open an account sheet with logout and delete; type 2 closes the page.
            // A null or other type does nothing, matching onBackPressed, which leaves only type 2
            // able to exit.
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
                                // The deletion outcome arrives through accountDeleted, which
                                // initPageContent observes with ActivityRouteObserver.
                                activity.profileViewModel?.deleteSelfAccount()
                            }
                            CommonAlertDialog(alert).show(activity.supportFragmentManager, CommonAlertDialog::class.java.name)
                        }
                    )
                    val dlg = ActionSheetDialog(items, activity.getString(R.string.general_fbls_reminder_title))
                    dlg.show(activity.supportFragmentManager, ActionSheetDialog::class.java.name)
                }
                2 -> activity.finish()
            }
        }
    }
}

/** The logout alert's cancel: the alert only closes. */
private fun logoutCancelCallback() {}

/** Confirmed logout from the paywall: the session ends and the login screen (route 4) replaces the page. */
private fun logoutConfirmAction(activity: FbRenewalStrategyActivity) {
    app.res.logout()
    // The !! throws if no route parser is set; the page finishes only after the route action has
    // been issued.
    AppFbContext.routeParser!!.parserRouteAction(activity, com.dalravia.lib.common.routebase.bean.RouteActionEntity(4))
    activity.finish()
}
