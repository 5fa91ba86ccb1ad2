/*
 * Serializable product record: ID, name, price amount and currency code, defaulting to empty or
 * zero.
 */
package com.app.sytetix.appshoppay

import java.io.Serializable

class ProductQueryFbItem : Serializable {
    var prod_id: String = ""//商品ID
    var priceAmountMicros: Float = 0f//商品价格
    var priceCurrencyCode: String = ""//商品货币单位
    var name: String = ""//商品名称
}
