/*
 * Acts on the result of a purchase's billing call. On success it reports the purchase, logs a
 * pay-check account event with a JSON summary, and then acknowledges the purchase. On failure it
 * passes the response code, its message and the purchase to the process's failure handler.
 * needAutomaticallyReconnect is forwarded unchanged on both paths.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.events.FbEventLogKV
import com.app.sytetix.appshoppay.PayEventBean
import com.app.sytetix.appshoppay.googlebilling.GooglePayFbProcess
import com.google.gson.Gson
import app.view.util.PurchaseUtils.isResponseOk
import app.view.util.PurchaseUtils.profileId

class PurchaseResultHandler(
    val googlePayPayProcess: GooglePayFbProcess,
    val purchase: Purchase,
    val orderId: String?,
    val productType: String,
    val needAutomaticallyReconnect: Boolean
) {
    fun handleBillingResult(billingResult: BillingResult) {
        if (billingResult.isResponseOk) {
            // Only the first product is used here and below, so a purchase with an empty products
            // list throws IndexOutOfBoundsException.
            val productId = purchase.products[0]
            googlePayPayProcess.reportPurchase(purchase, productId, orderId, productType)

            val event = FbEventLogKV.EVENT_PAY_CHECK
            val payEventBean = PayEventBean()
            // A null profile ID or token becomes an empty string, so Gson still writes these
            // fields, since it omits null fields by default.
            payEventBean.oid = purchase.profileId ?: ""
            payEventBean.pid = purchase.products[0]
            payEventBean.tik = purchase.purchaseToken ?: ""
            val jsonFb = Gson()
            val payStat = jsonFb.toJson(payEventBean)

            FbAppRepository.logAccountEvent(event, payStat, null, null)

            googlePayPayProcess.acknowledgePurchase(
                purchase,
                orderId,
                purchase.products[0],
                needAutomaticallyReconnect
            )
        } else {
            googlePayPayProcess.handleFailure(
                needAutomaticallyReconnect,
                billingResult.responseCode,
                GooglePayFbProcess.errorMessage(billingResult.responseCode),
                purchase
            )
        }
    }
}
