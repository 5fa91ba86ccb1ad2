/*
 * Used by FbPayViewModel.onWebPayCheckFailed: converts the throwable with ErrorCodeCheckUtil
 * twice, once for webPayError and once for the toast.
 */
package com.app.sytetix.appshoppay

import com.dalravia.lib.common.httpbase.utils.ErrorCodeCheckUtil
import com.dalravia.lib.common.utils.ToastUtils

internal class FbPayViewModelToWebPayCheck2(private val model: FbPayViewModel) : (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        model.webPayError.setValue(ErrorCodeCheckUtil.getError(it))
        ToastUtils.showToast(ErrorCodeCheckUtil.getError(it))
    }
}
