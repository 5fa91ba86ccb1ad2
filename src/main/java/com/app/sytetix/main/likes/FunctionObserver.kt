/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each onChanged value to it. Equality
 * and hash come from the wrapped function, so two wrappers around the same lambda compare equal
 * and hash alike.
 */
package com.app.sytetix.main.likes

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 解决java与kotlin之间在lambda上的兼容的.
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // This matches any Observer that is also a FunctionAdapter, not just FunctionObserver,
            // by comparing the wrapped functions.
            return getFunctionDelegate() == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
