/*
 * Success callback for deleting a private media item. It posts a delete event carrying the
 * captured id, sets privacyAuthorStatus to true and toasts the server message.
 */
package com.app.sytetix.main.me

import com.app.sytetix.appbeans.events.UIEventFbDelPrivacy
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.ToastUtils

internal class ProfileDeletePrivacyMedia(
    private val id: Long,
    private val viewModel: ProfileFbViewModel,
) : (String) -> Unit{
    override fun invoke(message: String) {
        SimpleFbRxBus.post(UIEventFbDelPrivacy(id))
        viewModel.privacyAuthorStatus.setValue(true)
        ToastUtils.showToast(message)
    }
}
