/*
 * Serializable plan model, built either empty or by merging a server item with Play product
 * details. Setting priceAmountMicros derives the average text from the micro price, the uint
 * period, time and priceUnit. Those fields must therefore be set first, because changing them
 * later does not recompute average.
 */
package com.app.sytetix.appshoppay

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

class ShopItemBean : Serializable {
    constructor()

    /** A plan of the renewal page: the server's [shop] item with Play's price of [details] where Play gives one. */
    constructor(details: com.android.billingclient.api.ProductDetails, shop: ShopItemBean?) {
        prod_id = details.productId
        // The server's type wins, and Play's type is used only when shop is null.
        product_type = shop?.product_type ?: details.productType
        // With a null shop, these fields keep their defaults.
        shop?.let {
            hot = it.hot; subscribing = it.subscribing; time = it.time; uint = it.uint; save = it.save
            name = it.name; price = it.price; currency = it.currency; average = it.average
        }
        // Only the first pricing phase of the first subscription offer is read. Products with no
        // subscription offers fall back to the one-time offer price.
        val phase = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
        val formatted = phase?.formattedPrice ?: details.oneTimePurchaseOfferDetails?.formattedPrice
        // A null or empty Play price keeps the server price.
        if (!formatted.isNullOrEmpty()) price = formatted
    }


    var hot: Int = 0//是否热门
    var subscribing: Int = 0//是否正在订阅中
    var price_fvalue: Float = 0f//商品价格
    var price_value: Int = 0//商品价格
    var save: String = ""
    var time: String = ""
    var price: String = ""//商品价格
    var priceUnit: String? = null//价格单位
    var uint: String = ""//单位
    var currency: String = "USD"//货币
    var average: String = ""//商品平均价格
    var prod_id: String = ""//商品ID
    var priceAmountMicros: Long? = null//商品价格（微单位）
        set(value) {
            field = value
            // Null or non-positive values are stored but leave average unchanged.
            if (value != null && value > 0) {
                when (uint) {
                    "Month" -> {
                        // Monthly price over 4 gives a weekly figure. For example, 9,990,000
                        // micros / 4 = 2,497,500, which becomes "2.50/w".
                        formatAverage(value / 4, "/w")
                    }

                    "Months" -> {
                        // Treated as three months, so this gives a per-month figure.
                        formatAverage(value / 3, "/m")
                    }

                    "Year" -> {
                        // Long division truncates first: 59,990,000 / 12 = 4,999,166, which rounds
                        // to "5.00/m".
                        formatAverage(value / 12, "/m")
                    }

                    "Times" -> {
                        // time is the count of uses. Only counts above 1 produce an average, and
                        // non-numeric time leaves average unchanged.
                        try {
                            val d = Integer.parseInt(time)
                            if (d > 1) {
                                formatAverage(value / d, "/time")
                            }
                        } catch (e: Exception) {
                            // time is not a number: no average
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    var product_type: String = ""//商品类型
    var name: String = ""

    /**
     * Micros are divided by 1,000,000 to two decimals, rounding half up. Values under 5,000 micros
     * round to 0.00 and leave average untouched, while 5,000 gives 0.01.
     */
    private fun formatAverage(averageValue: Long, unit: String) {
        val dd = BigDecimal(1000000)
        val res = BigDecimal(averageValue).divide(dd, 2, RoundingMode.HALF_UP)
        if (res.compareTo(BigDecimal.ZERO) > 0) {
            average = priceUnit + res + unit
        }
    }
}
