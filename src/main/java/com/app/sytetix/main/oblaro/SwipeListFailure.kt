/*
 * Handles a failed card-list load by putting an error code in the view model's errorCode LiveData
 * and then showing an error toast.
 */
package com.app.sytetix.main.oblaro

import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.utils.ToastUtils
import error.showErrorToast

class SwipeListFailure (private val model: OblaRoViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        when (it) {
            is FbApiException -> {
                model.errorCode.setValue(it.code)
            }
            else -> {
                // Any throwable that is not an FbApiException is reported as -1.
                model.errorCode.setValue(-1)
            }
        }
        showErrorToast(it, it, ToastUtils.INSTANCE)
    }

}
