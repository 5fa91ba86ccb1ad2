// Stand-in for the connection to Google Play billing (the Play Store service, which is not here). The app's
// billing code builds it in place of BillingClient and gets the real library's types back. It answers unpaid:
// the purchase sheet ends as the user leaving it (USER_CANCELED). Only a test's own call to completeNextPurchase()
// makes the next purchase complete; the token it issues is appended to the file named by the system property
// billing.purchases, where the server stand-in looks for it before payment/orderstatus grants anything. A pending
// purchase (completeNextPurchase(pending = true)) is paid, and its token issued, only by settlePendingPurchases().
// Acknowledged purchases are kept as such.
package billingclient

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.io.File
import java.util.UUID

class PlayBillingClient(val context: Context, private val listener: PurchasesUpdatedListener) {
    var isReady = false
        private set
    private val main = Handler(Looper.getMainLooper())

    fun startConnection(l: BillingClientStateListener) {
        isReady = true
        main.post { l.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        isReady = false
    }

    /** Every product asked for exists, without a price (Play's prices are not known here). */
    fun queryProductDetailsAsync(productIds: List<String>, productType: String, l: ProductDetailsResponseListener) {
        val ctor = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
        val list = productIds.map { id ->
            val phase = """{"priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":"","billingPeriod":"P1M","recurrenceMode":1,"billingCycleCount":0}"""
            val offers = if (productType == "subs") ""","subscriptionOfferDetails":[{"offerIdToken":"t_$id","basePlanId":"$id","pricingPhases":[$phase],"offerTags":[]}]""" else ""","oneTimePurchaseOfferDetails":{"priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":""}"""
            ctor.newInstance("""{"productId":"$id","type":"$productType","title":"$id","name":"$id","description":""$offers}""")
        }
        main.post { l.onProductDetailsResponse(result(BillingResponseCode.OK), list) }
    }

    /** Opens the purchase sheet for [details]; the sheet's outcome arrives at the listener. */
    fun launchBillingFlow(activity: Activity, details: ProductDetails, obfuscatedAccountId: String): BillingResult {
        if (!completeNext) {
            main.post { listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null) }
            return result(BillingResponseCode.OK)
        }
        completeNext = false
        val token = "tok_" + UUID.randomUUID()
        if (!pendingNext) issue(token)
        val json = """{"orderId":"GPA.$token","packageName":"${context.packageName}","productIds":["${details.productId}"],"purchaseTime":${System.currentTimeMillis()},"purchaseState":${if (pendingNext) 4 else 0},"purchaseToken":"$token","obfuscatedAccountId":"$obfuscatedAccountId","acknowledged":false,"autoRenewing":true}"""
        pendingNext = false
        val purchase = Purchase(json, "")
        owned.add(purchase)
        main.post { listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase)) }
        return result(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(purchaseToken: String, l: (BillingResult) -> Unit) {
        val i = owned.indexOfFirst { it.purchaseToken == purchaseToken }
        if (i >= 0) owned[i] = Purchase(owned[i].originalJson.replace("\"acknowledged\":false", "\"acknowledged\":true"), "")
        main.post { l(result(if (i >= 0) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)) }
    }

    fun queryPurchasesAsync(productType: String, l: (BillingResult, List<Purchase>) -> Unit) {
        main.post { l(result(BillingResponseCode.OK), owned.toList()) }
    }

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    companion object {
        private var completeNext = false
        private var pendingNext = false

        private fun issue(token: String) {
            System.getProperty("billing.purchases")?.let { File(it).appendText(token + "\n") }
        }
        private val owned = ArrayList<Purchase>()

        /** For tests only: the next purchase sheet ends paid. */
        @JvmStatic
        @JvmOverloads
        fun completeNextPurchase(pending: Boolean = false) {
            completeNext = true
            pendingNext = pending
        }

        /** For tests only: every pending purchase is paid now. */
        @JvmStatic
        fun settlePendingPurchases() {
            for (i in owned.indices) if (owned[i].purchaseState == Purchase.PurchaseState.PENDING) {
                issue(owned[i].purchaseToken)
                owned[i] = Purchase(owned[i].originalJson.replace("\"purchaseState\":4", "\"purchaseState\":0"), "")
            }
        }
    }
}
