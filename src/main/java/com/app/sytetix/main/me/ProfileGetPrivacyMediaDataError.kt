/*
 * Failure callback for loading private media. It signals privacyMessageError with a new
 * placeholder object, then shows an error toast built from the throwable.
 */
package com.app.sytetix.main.me

import com.dalravia.lib.common.utils.ToastUtils
import error.showErrorToast

internal class ProfileGetPrivacyMediaDataError(private val viewModel: ProfileFbViewModel) : (Throwable) -> Unit {
    override fun invoke(data: Throwable) {
        viewModel.privacyMessageError.setValue(Object())
        showErrorToast(data, data, ToastUtils.INSTANCE)
    }
}
