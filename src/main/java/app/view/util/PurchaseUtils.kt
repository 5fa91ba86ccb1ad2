/*
 * Adds extension properties that read the account and profile ids on a billing Purchase and check
 * whether a BillingResult succeeded, and supplies a value read after ListStore's class is
 * initialized.
 */
package app.view.util

import com.android.billingclient.api.AccountIdentifiers
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dalravia.lib.common.AppConfigManager
import com.google.android.gms.internal.measurement.zzne

object  PurchaseUtils : ValueSupplier{
    override val value: Any
        get() {
            // Reading the list makes sure its class is initialized.
            ListStore.items
            return zzne.zzap()
        }

    var commonLib: AppConfigManager? = null

    @JvmStatic
    val Purchase.accountId: String? get() = extractAccountIds()?.obfuscatedAccountId
    @JvmStatic
    val Purchase.profileId: String? get() = extractAccountIds()?.obfuscatedProfileId
    @JvmStatic
    val BillingResult.isResponseOk get() = responseCode == 0

    private fun Purchase.extractAccountIds(): AccountIdentifiers? = accountIdentifiers
}
