/*
 * Handles a failed order check by passing result code 1005, the error text, the purchase and the
 * exception details to the process.
 */
package com.app.sytetix.appshoppay.googlebilling

import com.android.billingclient.api.Purchase
import com.dalravia.lib.common.httpbase.utils.ErrorCodeCheckUtil

class GooglePayFbProcessCheckOrder2(
    private val prodId: String,
    private val process: GooglePayFbProcess,
    private val silent: Boolean, 
    private val purchase: Purchase
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        // Cached product info is dropped only for API error codes; other throwables keep it.
        if (ErrorCodeCheckUtil.isApiErrorCode(t)) {
            GooglePayFbProcess.instance.removeProductInfo(prodId)
        }
        val ecr = ErrorCodeCheckUtil.getErrorCode(t)
        // The first argument is true when the call is silent or the error code is 1015.
        val no = silent || ecr == 1015
        process.handleResult(
            no,
            1005,
            ErrorCodeCheckUtil.getError(t),
            purchase,
            ErrorCodeCheckUtil.getExceptionInfo(t, false)
        )
    }
}
