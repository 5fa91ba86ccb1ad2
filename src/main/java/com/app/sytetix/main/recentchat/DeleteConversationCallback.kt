package com.app.sytetix.main.recentchat

import io.rong.imkit.IMCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation

/**
 * Confirmed "delete" from the conversation list's long-press menu: removes the conversation and its messages.
 */
class DeleteConversationCallback(private val conversation: BaseUiConversation) : () -> Unit {
    override fun invoke() {
        IMCenter.getInstance().removeConversation(
            conversation.mCore.conversationType,
            conversation.mCore.targetId,
            null
        )
    }
}
