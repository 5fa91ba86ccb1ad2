/*
 * Toasts the Throwable, then calls the callback with null, so the caller also hears back on
 * failure.
 */
package com.app.sytetix.main.me

import com.app.sytetix.appbeans.PrivacyLookFbEntity
import com.dalravia.lib.common.utils.ToastUtils
import error.showErrorToast

internal class PrivacyMessageError(val callback: (PrivacyLookFbEntity?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(  it: Throwable) {
        showErrorToast(it, it, ToastUtils.INSTANCE)
        callback(null)
    }
}
