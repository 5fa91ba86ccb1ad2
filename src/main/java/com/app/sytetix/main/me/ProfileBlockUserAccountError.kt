package com.app.sytetix.main.me

import com.dalravia.lib.common.utils.ToastUtils
import error.NavHelper

/**
 * Failure callback for blocking; shows the throwable as an error toast.
 */
internal object ProfileBlockUserAccountError : (Throwable) -> Unit {
    override fun invoke(data: Throwable) {
        NavHelper.showErrorToast(data, data, ToastUtils)
    }
}
