/*
 * Holds one collector's wait state for a StateFlowImpl in a volatile field that is changed
 * atomically through stateUpdater. createSlot resets the field to null, and allocateSlot claims it
 * only when it is null by storing the NONE marker. await then parks the caller's continuation in
 * place of NONE, or resumes immediately if the field holds anything else.
 */
package app.flow.state

import flow.shared.SharedFlowConstants
import flow.shared.SharedFlowSlot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class StateFlowSlot : SharedFlowSlot<StateFlowImpl<*>>() {
    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowSlot::class.java, Any::class.java, "_state"
        )
    }

    /**
     * Null means free, NONE means allocated and idle, a continuation means a suspended waiter, and
     * any other value makes await resume at once.
     */
    @Volatile
    private var _state: Any? = null

    override fun createSlot(flow: StateFlowImpl<*>): Array<Continuation<Unit>?> {
        stateUpdater.set(this, null)
        return SharedFlowConstants.EMPTY_RESUMES
    }

    override fun allocateSlot(flow: StateFlowImpl<*>): Boolean {
        if (stateUpdater.get(this) != null) return false
        stateUpdater.set(this, StateFlowMarkers.NONE)
        return true
    }

    suspend fun await() {
        return suspendCancellableCoroutine sc@{ cont ->
            while (true) {
                val state = stateUpdater.get(this)
                if (state === StateFlowMarkers.NONE) {
                    // On a failed swap the loop rereads the field, so a value stored concurrently
                    // isn't missed.
                    if (stateUpdater.compareAndSet(this, state, cont)) {
                        return@sc // await until signalled
                    }
                } else {
                    // already signalled, resume right away
                    cont.resume(Unit)
                    return@sc
                }
            }
        }
    }
}
