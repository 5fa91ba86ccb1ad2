/*
 * Serializable holder for an order id and a product id, both empty by default.
 */
package com.app.sytetix.appshoppay

import java.io.Serializable

class ShopOrderResult : Serializable {
    var order_id:String = ""
    var prod_id:String = ""
}
