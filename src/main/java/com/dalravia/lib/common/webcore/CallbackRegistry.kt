package com.dalravia.lib.common.webcore

import app.callback.ConversationActionCallback

/** The web callbacks that are registered for conversation changes (app.message's consumers read it). */
object CallbackRegistry {
    @JvmField
    val callbacks = ArrayList<ConversationActionCallback>()
}
