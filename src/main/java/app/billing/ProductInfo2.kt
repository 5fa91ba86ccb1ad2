package app.billing

/** A product's price as Play gives it (UserSession's price query): the formatted price, its currency symbol, the amount in micros. */
class ProductInfo2 {
    var productId: String = ""
    var price: String = ""
    var currencySymbol: String = ""
    var priceAmountMicros: Long? = null
}
