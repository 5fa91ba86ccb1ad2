/*
 * Holds one stored purchase record as seven read-only values, exposed to Java as plain fields
 * through @JvmField.
 */
package app.billing.purchase

data class PurchaseData(
    @JvmField val tid: String,
    @JvmField val itemType: String,
    @JvmField val originalJson: String,
    @JvmField val signature: String,
    @JvmField val isAck: Boolean,
    @JvmField val pfid: String,
    @JvmField val orderId: String,
) {
    /**
     * Replaces the generated text with a fixed label followed by every field in declaration order.
     */
    override fun toString(): String =
        "FbGooglePayData(tid=$tid, itemType=$itemType, originalJson=$originalJson, signature=$signature, isAck=$isAck, pfid=$pfid, orderId=$orderId)"
}
