package com.app.sytetix.main.me

import com.dalravia.lib.common.utils.ToastUtils
import error.NavHelper

/**
 * Failure callback for deleting the own account; shows an error toast.
 */
internal object ProfileDeleteSelfAccountError : (Throwable) -> Unit {
    override fun invoke(data: Throwable) {
        NavHelper.showErrorToast(data, data, ToastUtils)
    }
}
