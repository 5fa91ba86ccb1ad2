/*
 * Adapts a typed callback-to-pair function into an untyped RxJava Function.
 */
package com.dalravia.lib.common.webcore

import io.reactivex.functions.Function
import app.callback.ConversationActionCallback
import webmsg.WebMsgPair

class DismissClickListener(private val transform: (ConversationActionCallback) -> WebMsgPair) : Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        // Input other than a non-null ConversationActionCallback makes this cast throw.
        return transform(o as ConversationActionCallback)
    }
}
