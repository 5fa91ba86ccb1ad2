/*
 * Failure callback of getShopList: converts the throwable with ErrorCodeCheckUtil twice, storing
 * the text in errorMessage and showing it as a toast.
 */
package com.app.sytetix.appshoppay

import com.dalravia.lib.common.httpbase.utils.ErrorCodeCheckUtil
import com.dalravia.lib.common.utils.ToastUtils

internal class FbPayViewModelGetShopList3(private val model: FbPayViewModel) :  (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.errorMessage.setValue(ErrorCodeCheckUtil.getError(it))
        ToastUtils.showToast(ErrorCodeCheckUtil.getError(it))
    }
}
