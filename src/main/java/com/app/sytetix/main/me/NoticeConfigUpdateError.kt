/*
 * Shows any Throwable as an error toast via showErrorToast, passing the error twice and keeping no
 * state.
 */
package com.app.sytetix.main.me

import com.dalravia.lib.common.utils.ToastUtils
import error.showErrorToast

internal object NoticeConfigUpdateError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        showErrorToast(error, error, ToastUtils.INSTANCE)
    }
}
