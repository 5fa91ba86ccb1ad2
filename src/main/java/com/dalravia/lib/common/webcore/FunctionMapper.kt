package com.dalravia.lib.common.webcore

import ChatCallbacks.ValueFunction
import webmsg.WebMsgMapping

/**
 * Adapts a Kotlin lambda to ValueFunction; apply just forwards to it.
 */
class FunctionMapper(private val transform: (Any) -> WebMsgMapping) : ValueFunction {
    override fun apply(t: Any): WebMsgMapping {
        return transform(t)
    }
}
