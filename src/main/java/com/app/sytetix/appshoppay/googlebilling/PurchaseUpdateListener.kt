/*
 * Turns billing purchase callbacks into actions on a GooglePayFbProcess held in the untyped
 * target. On a success response, each non-null purchase is logged as an acknowledgement event, and
 * also as a pending event when pending, then passed to handlePurchase with its item type.
 * Already-owned and not-owned codes trigger a purchase refresh on the main scope, and other
 * failures go to reportPurchaseResult.
 */
package com.app.sytetix.appshoppay.googlebilling

import io.reactivex.functions.Consumer
import app.view.util.PurchaseUtils.accountId
import app.view.util.PurchaseUtils.isResponseOk
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.events.FbEventLogKV
import com.app.sytetix.appshoppay.PayEventBean
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PurchaseUpdateListener(@JvmField val target: Any) : Consumer<Any?> {
    /**
     * Casts target to a one-argument function; onPurchasesUpdated casts the same target to
     * GooglePayFbProcess, so either cast fails if target has the other type.
     */
    override fun accept(value: Any?) { (target as Function1<Any?, Unit>).invoke(value) }

    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase?>?) {
        val gplProcess = target as GooglePayFbProcess
        if (purchases != null && billingResult.isResponseOk) {
            purchases.forEach { purchase ->
                if (purchase != null) {
                    FbAppRepository.logAccountEvent(FbEventLogKV.EVENT_PAY_ACK, Gson().toJson(PayEventBean().apply { oid = purchase.accountId ?: ""; pid = purchase.products[0]; tik = purchase.purchaseToken ?: "" }), null, null)
                    // purchase state 2 is pending
                    if (purchase.purchaseState == 2) FbAppRepository.logAccountEvent(FbEventLogKV.EVENT_PAY_PENDING, Gson().toJson(PayEventBean().apply { oid = purchase.accountId ?: ""; pid = purchase.products[0]; tik = purchase.purchaseToken ?: "" }), null, null)
                }
                gplProcess.handlePurchase(purchase!!, purchase.products[0].let {
                    // The item type comes from payParams, keyed by the first product id; a null
                    // map or a missing id gives an empty string.
                    gplProcess.payParams?.takeIf { m -> it in m }?.get(it)?.item_type
                } ?: "", false)
            }
        } else when (billingResult.responseCode) {
            // 7: item already owned, 8: item not owned
            7, 8 -> MainScope().launch { gplProcess.handlePurchaseUpdate() }
            else -> if(null != purchases) {
                // Sends one failure report per list entry, so an empty list reports nothing.
                purchases.forEach { purchase ->
                    val code =  billingResult.responseCode
                    gplProcess.reportPurchaseResult(false, code, GooglePayFbProcess.getPurchaseMessage(code))
                }
            }else{val code =  billingResult.responseCode
                gplProcess.reportPurchaseResult(false, code, GooglePayFbProcess.getPurchaseMessage(code)) }
        }
    }
}
