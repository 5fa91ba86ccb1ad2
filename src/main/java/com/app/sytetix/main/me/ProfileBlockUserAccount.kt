/*
 * Success callback for a block request. It sets noticeConfigValue to 1 when type is 1 and to 0 for
 * any other type, then toasts the server message.
 */
package com.app.sytetix.main.me

import com.app.sytetix.appbeans.events.UIEventFbUserBlock
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.ToastUtils

internal class ProfileBlockUserAccount(
    private val type: Int,
    private val userId: String,
    private val viewModel: ProfileFbViewModel,
) : (String) -> Unit{
    override fun invoke(message: String) {
        // Only type 1 announces the block to other screens
        if (type == 1) SimpleFbRxBus.post(UIEventFbUserBlock(userId))
        viewModel.noticeConfigValue.setValue(if (type == 1) 1 else 0)
        ToastUtils.showToast(message)
    }
}
