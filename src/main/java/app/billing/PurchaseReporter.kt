/*
 * Turns a billing result for one Google Play purchase into reporting and processing calls on a
 * GooglePayFbProcess. The purchase, product id, product type and restore flag are fixed at
 * construction, and each result is routed by its response code.
 */
package app.billing

import app.view.util.PurchaseUtils.isResponseOk
import app.view.util.PurchaseUtils.profileId
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.events.FbEventLogKV
import com.app.sytetix.appshoppay.PayEventBean
import com.app.sytetix.appshoppay.googlebilling.GooglePayFbProcess
import com.google.gson.Gson

class PurchaseReporter(
    val payProcess: GooglePayFbProcess,
    val purchase: Purchase,
    val productId: String?,
    val productType: String,
    val isRestore: Boolean
) {

    /**
     * orderId is used only on the error path, where it is passed to handleError.
     */
    fun onPurchaseResult(
        billingResult: BillingResult, orderId: String
    ) {
        if (billingResult.isResponseOk) {
            // Only the first product listed on the purchase is used as the SKU here and below.
            val SKU = purchase.products[0]
            payProcess.reportPurchase(purchase, SKU, productId, productType)
            // Logs a pay-check event whose JSON body holds the profile id, product and purchase
            // token, with empty strings in place of null.
            FbAppRepository.logAccountEvent(
                FbEventLogKV.EVENT_PAY_CHECK, Gson().toJson(
                    PayEventBean().apply {
                        oid = purchase.profileId ?: ""
                        pid = purchase.products[0]
                        tik = purchase.purchaseToken ?: ""
                    }
                ), null, null
            )
            // Processing runs after the report and log calls, with the caller's productId and the
            // purchase's own first product passed separately.
            payProcess.processPurchase(purchase, productId, purchase.products[0], isRestore)
        } else {
            // Failed results skip reporting and logging and pass the raw response code on.
            payProcess.handleError(
                isRestore,
                billingResult.responseCode,
                orderId,
                purchase
            )
        }
    }
}
