package com.dalravia.lib.common.webcore

import io.reactivex.functions.Function
import webmsg.WebMsgMapping

/**
 * Adapts a Kotlin lambda to Function; apply just forwards to it.
 */
class FunctionMapper(private val transform: (Any) -> WebMsgMapping) : Function<Any, Any> {
    override fun apply(t: Any): WebMsgMapping {
        return transform(t)
    }
}
