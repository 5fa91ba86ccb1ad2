/*
 * Success callback for liking a user; it signals mixDataError with a new object, then toasts the
 * server message.
 */
package com.app.sytetix.main.me

import com.dalravia.lib.common.utils.ToastUtils

internal class ProfileLikeTargetUser(
    private val viewModel: ProfileFbViewModel,
) : (String) -> Unit{
    override fun invoke(message: String) {
        viewModel.mixDataError.setValue(Object())
        ToastUtils.showToast(message)
    }
}
