/*
 * Assigns a fresh Any() to the view model's deleteAccountError, then shows the Throwable as an
 * error toast.
 */
package com.app.sytetix.main.me

import com.dalravia.lib.common.utils.ToastUtils
import error.showErrorToast

internal class QueryVisitorListError(val viewModel: ProfileFbViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.deleteAccountError.value = Any()
        showErrorToast(error, error, ToastUtils.INSTANCE)
    }
}
