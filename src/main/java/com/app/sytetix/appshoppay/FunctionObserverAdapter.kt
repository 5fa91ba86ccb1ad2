/*
 * Adapts a lambda taking a nullable value to an androidx Observer, forwarding each onChanged value
 * to it.
 */
package com.app.sytetix.appshoppay

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T>(private val callback:(T?)->Unit): Observer<T>, FunctionAdapter {

    /**
     * Matches any Observer that is also a FunctionAdapter with the same callback, so two wrappers
     * of one lambda compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

    override fun hashCode(): Int = callback.hashCode()

    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(t: T?) = callback(t)
}
