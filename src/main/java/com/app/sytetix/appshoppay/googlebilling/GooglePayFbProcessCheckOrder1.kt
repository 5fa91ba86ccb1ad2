/*
 * Handles a successful order check for one product: it clears the product's stored info, stores
 * and posts any right the server returned, sends Adjust events, then reports success to a
 * callback. Revenue is sent only when product details can still be read from SPUtils under
 * "prodInfo_<id>" and parsed as JSON. The first-pay and day-pay events depend on the check result
 * and on a user-scoped flag.
 */
package com.app.sytetix.appshoppay.googlebilling

import adjust.AdjustTokens
import billing.ProductItemTypeToken
import app.res.updateRight
import app.res.userScopedKey
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.app.sytetix.appshoppay.FbPayCallbackResult
import com.app.sytetix.appshoppay.ProductQueryFbItem
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.UserRightBean
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.SPUtils
import com.google.gson.Gson

class GooglePayFbProcessCheckOrder1(
    private val prodId: String,
    private val process: GooglePayFbProcess,
    private val silent: Boolean
) : (FbPayCallbackResult) -> Unit {

    override fun invoke(checkResult: FbPayCallbackResult) {
        GooglePayFbProcess.instance.removeProductInfo(prodId)

        if (checkResult.right != null) {
            updateRight(checkResult.right)
            // The !! only throws if right changes between the null check and this read.
            SimpleFbRxBus.post(checkResult.right!!)
        }

        //Adjust 购买成功事件，填充金额与币种
        val key = AdjustTokens.productPurchase
        val productId = prodId
        // A missing, empty or unparsable entry yields null, and then the revenue event is skipped
        // without an error.
        val item = SPUtils.getString(AppFbContext.context, "prodInfo_${productId}", "")
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    Gson().fromJson<ProductQueryFbItem>(it, ProductItemTypeToken().type)
                } catch (e: Exception) {
                    null
                }
            }
        if (item != null) {
            val price = item.priceAmountMicros.toFloat()
            val currency = item.priceCurrencyCode
            // The second element of the token pair is the event token, here and in the events
            // below.
            val evt = AdjustEvent(key.second)
            evt.setRevenue(price.toDouble(), currency)
            evt.setProductId(productId)
            Adjust.trackEvent(evt)
        }

        // Only the exact value 1 sends the first-pay event.
        if (checkResult.is_first_pay == 1) {
            val evt = AdjustEvent(AdjustTokens.firstPay.second)
            Adjust.trackEvent(evt)
        }
        //Adjust 埋点
        if (!SPUtils.getBoolean(AppFbContext.context, userScopedKey("key_is_day_pay"), false)){
            val evt = AdjustEvent(AdjustTokens.dayPay.second)
            Adjust.trackEvent(evt)
            SPUtils.putBoolean(AppFbContext.context, userScopedKey("key_is_day_pay"), true)
        }

        //回调订阅结果
        val cl = if (silent) process.defaultCallback
        else (process.callback ?: process.defaultCallback)
        cl?.onSuccess()
    }
}
