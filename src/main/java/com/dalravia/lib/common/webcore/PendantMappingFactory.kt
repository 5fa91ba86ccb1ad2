/*
 * Function object that combines each callback with the single PluginObject captured at
 * construction into a WebMsgMapping.
 */
package com.dalravia.lib.common.webcore

import app.callback.ConversationActionCallback
import app.web.PluginObject
import webmsg.WebMsgMapping

class PendantMappingFactory(private val plugin: PluginObject) : (ConversationActionCallback) -> WebMsgMapping {
    override fun invoke(callback: ConversationActionCallback): WebMsgMapping {
        return WebMsgMapping(callback, plugin)
    }
}
