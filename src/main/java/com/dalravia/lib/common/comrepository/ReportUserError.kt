/*
 * Shows an error toast for a failed report request, passing the throwable twice along with the
 * toast utility.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.utils.ToastUtils
import error.showErrorToast

internal object ReportUserError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        showErrorToast(error, error, ToastUtils.INSTANCE)
    }

}
