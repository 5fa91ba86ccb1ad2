package com.app.sytetix.main.me

import com.dalravia.lib.common.utils.ToastUtils
import error.NavHelper

/**
 * Failure callback for deleting privacy media; shows an error toast.
 */
internal object ProfileDeletePrivacyMediaError : (Throwable) -> Unit  {
    override fun invoke(data: Throwable) {
        NavHelper.showErrorToast(data, data, ToastUtils)
    }
}
