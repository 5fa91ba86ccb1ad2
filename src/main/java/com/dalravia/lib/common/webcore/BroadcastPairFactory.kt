/*
 * Function object that wraps each callback together with the one JsMessage captured at
 * construction into a WebMsgPair.
 */
package com.dalravia.lib.common.webcore

import app.callback.ConversationActionCallback
import app.web.JsMessage
import webmsg.WebMsgPair

class BroadcastPairFactory(private val batch: JsMessage) : (ConversationActionCallback) -> WebMsgPair {
    override fun invoke(callback: ConversationActionCallback): WebMsgPair {
        return WebMsgPair(callback, batch)
    }
}
