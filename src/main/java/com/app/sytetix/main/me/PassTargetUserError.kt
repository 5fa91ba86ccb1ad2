/*
 * Stateless error callback that reports any Throwable as a toast through showErrorToast with
 * ToastUtils.INSTANCE.
 */
package com.app.sytetix.main.me

import com.dalravia.lib.common.utils.ToastUtils
import error.showErrorToast

internal object PassTargetUserError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        showErrorToast(error, error, ToastUtils.INSTANCE)
    }
}
