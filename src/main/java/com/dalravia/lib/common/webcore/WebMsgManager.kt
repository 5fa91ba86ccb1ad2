package com.dalravia.lib.common.webcore

import app.callback.ConversationActionCallback
import app.web.JsMessage

/**
 * Web-to-web message bus: open pages register a callback in pendingMessages; a message goes to every
 * one that takes its type (isPinned), as BroadcastFilterMapper pairs them.
 */
object WebMsgManager {
    val pendingMessages = ArrayList<ConversationActionCallback>()

    fun sendWebMessage(data: String, msgType: String) {
        val message = JsMessage(data, msgType)
        pendingMessages.filter { it.isPinned(message.key) }.forEach { it.onConversationUpdated(message) }
    }
}
