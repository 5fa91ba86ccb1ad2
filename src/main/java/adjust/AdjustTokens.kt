package adjust

/**
 * Adjust events of the purchase check (name to event token), as tracking.AdjustEvents.
 */
object AdjustTokens {
    val productPurchase = Pair("ProductPurchase", "YOUR_ADJUST_EVENT_TOKEN")
    val firstPay = Pair("FirstPay", "YOUR_ADJUST_EVENT_TOKEN")
    val dayPay = Pair("DayPay", "YOUR_ADJUST_EVENT_TOKEN")
}
