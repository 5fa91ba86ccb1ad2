/*
 * Shows a delete confirmation dialog; on confirm, it removes the private conversation with the
 * target and closes the chat.
 */
package com.app.sytetix.imchat

import com.app.sytetix.widgets.fbdialog.FbDialogHelper

class DeleteChatAction(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        FbDialogHelper.deleteBlockDialog(activity, FbDialogHelper.DialogType.DELETE) {
            val core = IMFbCore
            core.removePrivateConversation(activity.targetId.orEmpty())
            activity.finish()
        }
    }
}
