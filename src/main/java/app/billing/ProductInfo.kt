/*
 * Mutable holder pairing a product id and type with a sort order.
 */
package app.billing

class ProductInfo(
    var productId: String,
    var productType: String,
    var sortOrder: Int
)
