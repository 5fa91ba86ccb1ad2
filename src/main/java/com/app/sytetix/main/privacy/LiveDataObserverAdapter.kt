/*
 * Adapts a plain Kotlin function to a LiveData Observer by forwarding each changed value.
 */
package com.app.sytetix.main.privacy

import androidx.lifecycle.Observer

internal class LiveDataObserverAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }
}
