/*
 * Serializable pay result: product id, optional rights and error text, and an is_first_pay integer
 * defaulting to 0.
 */
package com.app.sytetix.appshoppay

import com.dalravia.lib.common.comentity.UserRightBean
import java.io.Serializable

class FbPayCallbackResult : Serializable {
    var prod_Id: String = ""
    var right: UserRightBean? = null
    var errorMsg: String? = null
    var is_first_pay: Int = 0
}
