/*
 * Custom FrameLayout that inflates the shop item layout into itself when constructed and keeps the
 * ShopItemBean it is meant to show alongside the binding.
 */
package com.app.sytetix.appshoppay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.RenewalShopItemBinding
import com.app.sytetix.appshoppay.ShopItemBean

class RenewalShopFbItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var data: ShopItemBean? = null

    /**
     * Inflated with attachToParent true, so the layout root is added as this view's child during
     * construction and binding is usable before any data is set.
     */
    val binding: RenewalShopItemBinding =
        RenewalShopItemBinding.inflate(LayoutInflater.from(context), this@RenewalShopFbItemView, true)
}
