/*
 * Assigns a fresh Any() to the view model's noticeConfigError, then shows the returned string as a
 * toast.
 */
package com.app.sytetix.main.me

import com.dalravia.lib.common.utils.ToastUtils

internal class PassTargetUserSuccess(val viewModel: ProfileFbViewModel) :
    (String) -> Unit {
    override fun invoke(ret: String) {
        viewModel.noticeConfigError.value = Any()
        ToastUtils.showToast(ret)
    }
}
