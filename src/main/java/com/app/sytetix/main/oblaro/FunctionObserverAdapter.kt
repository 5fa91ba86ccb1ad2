/*
 * Adapts a Kotlin (Any?) -> Unit callback into a LiveData Observer: every onChanged value goes
 * straight to the callback, which is also exposed as the function delegate.
 */
package com.app.sytetix.main.oblaro

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    private val callback: (Any?) -> Unit
    ) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        this.callback.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.callback
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.callback == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the wrapped callback so the hash agrees with equals.
     */
    override fun hashCode(): Int {
        return this.callback.hashCode()
    }
}
