/*
 * Wraps an owner for two roles: as an Rx Function it calls the owner as a function, and as a
 * critical section it loads the profile list and sends each entry through the owner's dispatcher.
 */
package app.adapters

import io.reactivex.functions.Function
import com.google.android.datatransport.runtime.TransportContext as ListEntry
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import scheduling.TaskHost

class ListDispatchTask(
    val owner: Any
) : Function<Any?, Any?>, SynchronizationGuard.CriticalSection<Any?> {
    override fun apply(value: Any?): Any? = (owner as (Any?) -> Any?)(value)

    // Dispatches every loaded entry once and yields no result.
    override fun execute(): Any? = owner.let { host ->
        val taskHost = host as TaskHost
        (taskHost.profileViewModel.mineProfile() as List<ListEntry>)
            .forEach { item ->
                taskHost.dispatcher.dispatch(item, 1)
            }
        // An empty profile list skips the loop, so nothing is dispatched.
        null
    }
}
