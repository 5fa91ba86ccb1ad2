/*
 * Handles an email-login failure by logging the error as JSON, converting it to text with
 * ErrorCodeCheckUtil, then storing that text in emailError and showing it as a toast.
 */
package com.app.sytetix.logininfo

import android.util.Log
import com.dalravia.lib.common.httpbase.utils.ErrorCodeCheckUtil
import com.dalravia.lib.common.utils.ToastUtils
import com.google.gson.Gson

internal class EmailLoginErrorListener(private val viewModel: FbAccountViewModel) :
    (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        Log.i(
            "loginByGoogle",
            Gson().toJson(error)
        )
        val errText = ErrorCodeCheckUtil.getError(error!!)
        viewModel.emailError.value = errText
        ToastUtils.showToast(errText)
    }
}
