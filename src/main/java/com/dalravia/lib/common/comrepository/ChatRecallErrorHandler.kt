/*
 * On failure, reports false to the callback, then shows an error toast built from the throwable.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.utils.ToastUtils
import error.showErrorToast

class ChatRecallErrorHandler(private val callback: (Boolean) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.invoke(false)
        showErrorToast(p1, p1, ToastUtils.INSTANCE)
    }
}
