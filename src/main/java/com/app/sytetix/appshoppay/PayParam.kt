/*
 * Serializable purchase request: product type and ID, Play product details, and an order ID that
 * starts empty.
 */
package com.app.sytetix.appshoppay

import com.android.billingclient.api.ProductDetails

import java.io.Serializable

class PayParam : Serializable {

    var item_type: String? = null//商品类型
    var prodId: String? = null//商品ID

    var detail: ProductDetails? = null//完整的商品详情
    var orderId: String = ""
}
