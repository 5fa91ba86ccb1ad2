/*
 * Builds a stream pairing one JsMessage with pending callbacks selected by its key, each turned
 * into a WebMsgPair by BroadcastPairFactory.
 */
package com.dalravia.lib.common.webcore

import observable.FilteredObservable
import observable.IterableSource
import rx.WebMsgObservable
import app.web.JsMessage
import webmsg.WebMsgPair

object BroadcastFilterMapper : (JsMessage) -> WebMsgObservable<WebMsgPair> {
    override fun invoke(batch: JsMessage): WebMsgObservable<WebMsgPair> {
        // pairs the message with every pending callback that accepts its key
        val source = IterableSource(
            WebMsgManager.pendingMessages.filter { it.isPinned(batch.key) }
        )
        return FilteredObservable(source, DismissClickListener(BroadcastPairFactory(batch)))
    }
}
