/*
 * Serializable pay event, and all three fields default to empty strings.
 */
package com.app.sytetix.appshoppay

import java.io.Serializable

class PayEventBean:Serializable {
    /**
     * 三方平台订单信息
     */
    var oid: String=""

    /**
     * 购买token
     */
    var tik: String=""

    /**
     * 商品标识
     */
    var pid: String=""
}
