package com.dalravia.lib.common.webcore

import app.callback.ConversationActionCallback
import functions.ValueFunction
import webmsg.WebMsgPair

class DismissClickListener(private val transform: (ConversationActionCallback) -> WebMsgPair) : ValueFunction {
    override fun apply(o: Any?): Any? {
        // Input must be a ConversationActionCallback; anything else, null included, makes the cast
        // throw.
        return transform(o as ConversationActionCallback)
    }
}
