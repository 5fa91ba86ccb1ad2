/*
 * Shows the membership plans as a bottom sheet and buys the chosen one through Google Play. When
 * the view is created, it makes itself the callback of the shared pay process and wires the close,
 * continue and unsubscribe buttons. It then asks the view model for the shop list and traces the
 * opening. Each page emission goes to bindPage, which fills up to three plan rows and clicks a
 * default one. purchase starts the Play flow, whose outcome returns through onSuccess or onError.
 */
package com.app.sytetix.appshoppay

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.legal.ItemOneClickListener
import app.legal.ItemTwoClickListener
import app.legal.PolicyLinkClickListener
import app.legal.ShopItemSelectListener
import app.billing.ProductInfo
import app.res.StyleIds
import app.ui.binding.DialogPayBinding
import com.app.cryptosignal.R
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appshoppay.googlebilling.GooglePayFbProcess
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.base.core.baseutils.SpanUtil
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.utils.exts.show

/**
 * 会员商店弹窗 (route 1006): loads payment/shopcatalog for its type, shows up to three plans, the
 * rights banner and continue, and buys the selected plan through Google Play.
 */
class PayFbDialog(
    var productType: Int = 0,
    var desc: String = "",
    var source: Int = 0,
    var eventFrom: Int = 0,
    var sourceId: String = "",
) : BaseDialogFragment<DialogPayBinding>(), GooglePayFbProcess.PayCallback {

    /**
     * Built lazily with its factory, so the view model is scoped to this dialog and lasts across
     * configuration changes.
     */
    val viewModel: FbPayViewModel by lazy {
        ViewModelProvider(this, FbPayViewModel.Factory()).get(FbPayViewModel::class.java)
    }

    /** the "save" text of the plans, offered again by the cancel-buy dialog */
    var payType: String = ""

    /** 0 = Google Play */
    var payMode: Int = 0
    var requestCode: Int = DEFAULT_REQUEST_CODE
    /** the server's order for the selected plan, once its purchase has started */
    val orderId: String get() = shopItem?.let { GooglePayFbProcess.instance.paramMap[it.prod_id]?.orderId } ?: ""
    /**
     * This is the single backing field. selectedShopItem and selectedItem read and write it, so
     * all three names see the same plan.
     */
    var shopItem: ShopItemBean? = null
    var selectedShopItem: ShopItemBean?
        get() = shopItem
        set(value) {
            shopItem = value
        }
    var selectedItem: ShopItemBean?
        get() = shopItem
        set(value) {
            shopItem = value
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPayBinding {
        return DialogPayBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart after super, when the dialog's window exists, and gets
        // the bottom pop animation.
        applyBottomWindow(0.5f, ViewGroup.LayoutParams.WRAP_CONTENT, StyleIds.bottom_pop_anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any purchase so results reach this dialog; purchase sets it again.
        GooglePayFbProcess.instance.payCallback = this
        binding?.run {
            ShimmerLayout.startShimmerAnimation()
            // Continue starts disabled while the shimmer stands in for the plans.
            payContinueButton.setButtonStatus(SUButtonStatus.Disabled)
            closeIcon.setOnClickListener(DialogClickListener(this@PayFbDialog, 0))
            payContinueButton.setOnClickListener(DialogClickListener2(this@PayFbDialog, 0))
            unSubscribe.setOnClickListener(UnsubscribeClickListener(this@PayFbDialog))
            SpanUtil.setHighlightedText(
                payPolicyTerms,
                getString(R.string.pay_fbls_policy_terms),
                arrayOf("Privacy Policy", "Terms"),
                Color.parseColor("#BFBFBF"),
                PolicyLinkClickListener()
            )
        }
        // Bound to the view lifecycle, so emissions stop with the view; each one rebinds the whole
        // page.
        viewModel.pageData.observe(viewLifecycleOwner) { bindPage(it) }
        viewModel.getShopList(productType, source)
        // Traces the dialog's opening with its product type and sourceId as extra.
        FbAppRepository.payEventTrace(2, productType, extra = sourceId)
    }

    private fun bindPage(page: FbVIPPageData) {
        // A page arriving after the view is gone is dropped.
        val binding = binding ?: return
        // A missing list counts as empty: every row is hidden and nothing is selected.
        val shops = page.shops ?: arrayListOf()
        binding.ShimmerLayout.stopShimmerAnimation()
        binding.payDescView1.text = page.page_desc1
        binding.payDescView2.text = page.page_desc2
        binding.payRightBanner.setBanners(page.rights, 0)
        // The first plan with a non-empty save text supplies payType; if there is none, payType is
        // empty.
        payType = shops.firstOrNull { it.save.isNotEmpty() }?.save ?: ""
        val views = listOf(binding.payShopItemView1, binding.payShopItemView2, binding.payShopItemView3)
        // Rows past the plan count are hidden, and a fourth or later plan has no row.
        views.forEachIndexed { index, itemView ->
            itemView.show(index < shops.size)
            if (index < shops.size) itemView.bindData(shops[index])
        }
        // Only rows that hold a plan get a listener, each built with the full list and this
        // dialog.
        if (shops.size > 0) binding.payShopItemView1.setOnClickListener(ShopItemSelectListener(shops, this))
        if (shops.size > 1) binding.payShopItemView2.setOnClickListener(ItemOneClickListener(shops, this))
        if (shops.size > 2) binding.payShopItemView3.setOnClickListener(ItemTwoClickListener(shops, this))
        // The page's default (1-based) else the hot plan is selected first.
        val first = if (page.default in 1..minOf(3, shops.size)) page.default - 1 else shops.indexOfFirst { it.hot > 0 }
        // Example: default 2 with three plans gives index 1. Default 0, or 3 with only two plans,
        // falls back to the first plan whose hot is above 0. With no hot plan the index is -1 and
        // nothing is clicked.
        views.getOrNull(first)?.performClick()
    }

    /**
     * Creates the order and starts the Play purchase for [shop]. The outcome arrives at
     * onSuccess/onError.
     */
    @Suppress("RedundantSuspendModifier")
    suspend fun purchase(shop: ShopItemBean) {
        // Makes this dialog the receiver even if another took the shared callback after
        // onViewCreated.
        GooglePayFbProcess.instance.payCallback = this
        GooglePayFbProcess.instance.startPurchase(ProductInfo(shop.prod_id, shop.product_type, productType))
    }

    override fun onSuccess() {
        // A result after the dialog has left its manager is ignored, because parentFragmentManager
        // is needed to show the next dialog.
        if (!isAdded) return
        PayDatesSuccessDialog(false) {}.show(parentFragmentManager, PayDatesSuccessDialog::class.java.name)
        // State-loss dismissal lets the dialog close even after its state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onError(code: Int, message: String?) {
        // The error is handled through the root view's queue; without a binding it is dropped.
        binding?.root?.post(PayErrorRunnable(this, code, message ?: ""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when it still points here, so a newer dialog's registration survives.
        if (GooglePayFbProcess.instance.payCallback === this) GooglePayFbProcess.instance.payCallback = null
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0

        /** Shows what the selected plan implies: the unsubscribe hint for a plan already subscribed. */
        fun bindShopItem(dialog: PayFbDialog, item: ShopItemBean?) {
            // A null item or subscribing 0 hides the hint, and any positive value shows it.
            dialog.binding?.unSubscribe?.show((item?.subscribing ?: 0) > 0)
        }

        /**
         * Same as bindShopItem under another name.
         */
        fun refreshItem(dialog: PayFbDialog, item: ShopItemBean?) = bindShopItem(dialog, item)
    }
}
