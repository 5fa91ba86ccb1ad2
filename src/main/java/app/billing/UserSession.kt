/*
 * Receives product details from a billing query and converts them into ProductInfo2 price entries
 * for a callback. The callback and product type come in untyped and are cast on each response, so
 * they must really be a (Boolean, ArrayList<ProductInfo2>) -> Unit and a String. The same object
 * also acts as an invocable that ends a subscription.
 */
package app.billing

import android.util.Log
import app.push.Callbacks
import app.push.ReflectionHelper
import app.view.util.PurchaseUtils.isResponseOk
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.google.gson.Gson
import java.io.Serializable

class UserSession(val block: Any, val productType: Serializable) : ProductDetailsResponseListener,
    Callbacks.Action.Invocable {

    /**
     * t must be a ReflectionHelper.Subscription, otherwise the cast throws.
     */
    override fun invoke(t: Any?) {
        (t as ReflectionHelper.Subscription).unsubscribe()
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, skuDetailsList: List<ProductDetails>) {
        @Suppress("UNCHECKED_CAST")
        val callback = block as (Boolean, ArrayList<ProductInfo2>) -> Unit
        val type = productType as String

        Log.i("queryShopPriceForCNT", Gson().toJson(skuDetailsList))
        // A non-OK result or an empty list both yield false with an empty list.
        if (billingResult.isResponseOk && skuDetailsList.isNotEmpty()) {
            val productList = ArrayList<ProductInfo2>()
            for (skuDetails in skuDetailsList) {
                // Subscriptions take the first pricing phase of the first offer, and one-time
                // products take their single offer price. A missing price becomes an empty string.
                val chargeAmount = if (type == BillingClient.ProductType.SUBS) {
                    skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                } else {
                    skuDetails.oneTimePurchaseOfferDetails?.formattedPrice
                } ?: ""

                // Uses the same offer and phase as the formatted price, but stays null when
                // absent.
                val priceAmountMicros: Long? = if (type == BillingClient.ProductType.SUBS) {
                    skuDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros
                } else {
                    skuDetails.oneTimePurchaseOfferDetails?.priceAmountMicros
                }

                // The symbol is the non-digit prefix before a trailing number, trimmed. "$4.99"
                // gives "$" and "US$ 1,299.00" gives "US$". "4,99 €" does not match because the
                // symbol comes last, so it gives "".
                productList.add(ProductInfo2().apply {
                    this.productId = skuDetails.productId
                    this.price = chargeAmount
                    // 提取货币符号（如 $）
                    this.currencySymbol = Regex("(^[^\\d]+)([\\d,]+(?:\\.\\d{1,6})?)\\s*$").find(chargeAmount)?.groupValues?.get(1)?.trim() ?: ""
                    this.priceAmountMicros = priceAmountMicros
                })
            }
            // Every product in the response is included, in the order received.
            callback(true, productList)
        } else {
            callback(false, arrayListOf<ProductInfo2>())
        }
    }
}
