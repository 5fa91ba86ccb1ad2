package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

fun BillingResult.isResponseOk(): Boolean = responseCode == BillingClient.BillingResponseCode.OK

/** the app's order id, which the purchase carries as its obfuscated account id */
fun Purchase.getAccountId(): String? = accountIdentifiers?.obfuscatedAccountId
