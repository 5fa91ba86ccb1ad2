/*
 * Handles the billing client's product-details reply for one purchase request and, on success,
 * starts the purchase. It builds a ProductQueryFbItem from the first returned product, caches it
 * as JSON, registers a PayParam in the process's paramMap keyed by product id, then requests order
 * info and passes it to launchPurchase. Each failure reports back through
 * process.notifyResult(false, code).
 */
package com.app.sytetix.appshoppay.googlebilling

import app.billing.ProductInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appshoppay.PayParam
import com.app.sytetix.appshoppay.ProductQueryFbItem
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.utils.SPUtils
import com.google.gson.Gson
import io.reactivex.functions.Consumer

class ProductDetailsHandler(
    @JvmField val process: GooglePayFbProcess,
    @JvmField val payParams: ProductInfo
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (productDetailsList.isEmpty()) {
                process.notifyResult(false, -1006)
                return
            }
            // Any productType other than "inapp" is handled as a subscription.
            val isSubscription = "inapp" != payParams.productType
            val detailsInfo = if (isSubscription) {
                // Only the first offer and its first pricing phase are read. first() throws if
                // either list is empty, while a null list leaves the price at 0f and the currency
                // empty.
                val offerDetails = productDetailsList[0].subscriptionOfferDetails?.first()
                val pricePhase = offerDetails?.pricingPhases?.pricingPhaseList?.first()
                ProductQueryFbItem().apply {
                    name = productDetailsList[0].name
                    prod_id = productDetailsList[0].productId
                    // Micros are converted to currency units, e.g. 4990000 micros becomes 4.99f;
                    // times(1.0f) leaves the value unchanged.
                    priceAmountMicros = pricePhase?.priceAmountMicros?.toFloat()?.times(1.0f)?.div(1000000f) ?: 0f
                    priceCurrencyCode = pricePhase?.priceCurrencyCode ?: ""
                }
            } else {
                val offerDetails = productDetailsList[0].oneTimePurchaseOfferDetails
                ProductQueryFbItem().apply {
                    name = productDetailsList[0].name
                    prod_id = productDetailsList[0].productId
                    priceAmountMicros = offerDetails?.priceAmountMicros?.toFloat()?.times(1.0f)?.div(1000000f) ?: 0f
                    priceCurrencyCode = offerDetails?.priceCurrencyCode ?: ""
                }
            }
            // Cache the product info and remember the pay parameters for this product
            val string: String = Gson().toJson(detailsInfo)
            SPUtils.put(AppFbContext.getContext(), "prodInfo_" + detailsInfo.prod_id, string)
            process.paramMap.put(detailsInfo.prod_id, PayParam().apply {
                detail = productDetailsList[0]
                item_type = payParams.productType
                prodId = detailsInfo.prod_id
            })
            val checkPay = productDetailsList[0].productId
            // If disposables is null, the handler returns without launching the purchase or
            // notifying any result.
            var disposable = process.disposables ?: return
            disposable.add(FbAppRepository.getOrderInfo(checkPay).subscribe(Consumer {
                process.launchPurchase(it!!.prod_id, it.order_id)
            }, Consumer {
                // Any error from the order-info request is reported as code 1004, which, unlike
                // the other failure codes here, is positive.
                process.notifyResult(false, 1004)
            }))
        } else {
            process.notifyResult(false, -1007)
        }
    }
}
