/*
 * Shows one purchasable plan from a ShopItemBean and marks it as chosen by swapping its border
 * background. bindViewModel fills the fields through bindData and routes taps to a callback from
 * the caller. updateSelectedState, reached directly or through selected.set, reads the stored
 * data, so bindData is expected to run first.
 */
package com.app.sytetix.appshoppay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.PayShopItemBinding
import com.app.sytetix.appshoppay.ShopItemBean
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show

/**
 * 商品列表项
 */
class PayShopItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var data: ShopItemBean? = null
    private val binding = PayShopItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(data: ShopItemBean) {
        binding.shopTime.text = "${data.time} "
        binding.shopUint.text = data.uint
        binding.tvHotNum.text = data.save
        // The save label is shown only for non-empty text, and the hot badge only when hot is
        // non-zero.
        binding.tvHotNum.show(data.save.isNotEmpty(), true)
        binding.shopItemHot.show(data.hot != 0, true)
        binding.shopPrice.text = data.price
        binding.shopAvg.text = data.average
        // Stored last so updateSelectedState can read hot again later.
        this.data = data
    }

    /** Whether this plan is the chosen one; setting it redraws the border. */
    val selected = Selected()

    inner class Selected {
        // Lets callers write selected.set(true) instead of calling updateSelectedState directly.
        fun set(value: Boolean) = updateSelectedState(value)
    }

    /** The page whose pay events this plan belongs to (its pageType). */
    var trackingPage = -1

    fun setTrackingPoint(page: com.app.sytetix.appshoppay.FbRenewalStrategyActivity, view: PayShopItemView) {
        // Writes to the view that is passed in, which need not be this one.
        view.trackingPage = page.pageType
    }

    /** Shows [item]; a tap on the plan runs [onSelect]. */
    fun bindViewModel(item: ShopItemBean, onSelect: () -> Unit) {
        bindData(item)
        // Replaces any earlier click listener, so binding again swaps the callback.
        setOnClickListener { onSelect() }
    }

    fun updateSelectedState(selected: Boolean) {
        // With no data bound, data?.hot is null and null != 0 holds, so the hot badge is shown.
        binding.shopItemHot.show(data?.hot != 0, true)
        binding.shopItemContainer.setBackgroundResource(if (selected) R.drawable.bg_fbls_shop_border_sel_b4 else R.drawable.bg_fbls_shop_border_nor_b4)
    }
}
