package com.app.sytetix.main.me

import com.app.sytetix.appbeans.PrivacyLookFbEntity
import com.dalravia.lib.common.utils.ToastUtils
import error.NavHelper

internal class PrivacyMultipleMessageError(val callback: (PrivacyLookFbEntity?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(  it: Throwable) {
        NavHelper.findErrorMessage(it, it, ToastUtils)
        // The caller always gets a callback; on failure it receives null after the error message.
        callback(null)
    }
}
