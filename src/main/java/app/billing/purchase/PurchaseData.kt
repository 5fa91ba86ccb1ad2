package app.billing.purchase

data class PurchaseData(
    val tid: String,
    val itemType: String,
    val originalJson: String,
    val signature: String,
    val isAck: Boolean,
    val pfid: String,
    val orderId: String,
) {
    /**
     * The string carries every field, including originalJson and signature, in full.
     */
    override fun toString(): String =
        "FbGooglePayData(tid=$tid, itemType=$itemType, originalJson=$originalJson, signature=$signature, isAck=$isAck, pfid=$pfid, orderId=$orderId)"
}
