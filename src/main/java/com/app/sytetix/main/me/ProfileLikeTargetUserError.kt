/*
 * Failure callback for liking a user; it shows an error toast built from the throwable.
 */
package com.app.sytetix.main.me

import com.dalravia.lib.common.utils.ToastUtils
import error.showErrorToast

internal object ProfileLikeTargetUserError : (Throwable) -> Unit{
    override fun invoke(data: Throwable) {
        showErrorToast(data, data, ToastUtils.INSTANCE)
    }
}
