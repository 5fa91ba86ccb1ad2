/*
 * Error handler that accepts any Throwable and discards it without action.
 */
package com.dalravia.lib.common.webcore

object BroadcastErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // errors are ignored
    }
}
