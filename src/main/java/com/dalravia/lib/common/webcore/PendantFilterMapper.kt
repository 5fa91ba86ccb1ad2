/*
 * Builds a stream mapping one PluginObject onto pending callbacks that report loading, each turned
 * into a WebMsgMapping through PendantMappingFactory.
 */
package com.dalravia.lib.common.webcore

import observable.FilteredObservable
import observable.IterableSource
import rx.WebMsgObservable
import app.web.PluginObject
import webmsg.WebMsgMapping

object PendantFilterMapper : (PluginObject) -> WebMsgObservable<WebMsgMapping> {
    override fun invoke(plugin: PluginObject): WebMsgObservable<WebMsgMapping> {
        // maps the plugin onto every pending callback that is still loading
        val source = IterableSource(
            WebMsgManager.pendingMessages.filter { it.isLoading() }
        )
        return FilteredObservable(source, PendantMappingFunction(PendantMappingFactory(plugin)))
    }
}
