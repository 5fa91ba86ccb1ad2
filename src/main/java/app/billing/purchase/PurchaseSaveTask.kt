/*
 * Turns a billing-library Purchase, plus the passed ids, into a PurchaseData row and inserts it
 * through the pay DAO when the task runs.
 */
package app.billing.purchase

import com.android.billingclient.api.Purchase
import com.app.sytetix.appshoppay.googlebilling.paydb.PayFbDbHelper
import app.res.currentUserId

class PurchaseSaveTask(
    private val dbHelper: PayFbDbHelper,
    private val tid: String,
    private val itemType: String?,
    private val purchase: Purchase,
    private val orderId: String?,
) : Runnable {

    /**
     * Every row this task writes is marked acknowledged.
     */
    private val isAck = true

    override fun run() {
        // If the database or DAO is null, nothing is inserted.
        dbHelper.database?.getPayDao()?.apply {
            // itemType and orderId must be non-null here, or the !! throws; a missing user id
            // becomes an empty string.
            insert(
                PurchaseData(
                    tid = tid,
                    itemType = itemType!!,
                    originalJson = purchase.originalJson,
                    signature = purchase.signature,
                    isAck = isAck,
                    pfid = currentUserId ?: "",
                    orderId = orderId!!,
                )
            )
        }
    }
}
