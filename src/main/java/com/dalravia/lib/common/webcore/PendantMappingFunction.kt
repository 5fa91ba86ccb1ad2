package com.dalravia.lib.common.webcore

import io.reactivex.functions.Function
import app.callback.ConversationActionCallback
import webmsg.WebMsgMapping

/** Rx form of a PendantMappingFactory, as DismissClickListener is for BroadcastPairFactory. */
class PendantMappingFunction(private val transform: (ConversationActionCallback) -> WebMsgMapping) : Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        return transform(o as ConversationActionCallback)
    }
}
