package flow.shared

import kotlin.coroutines.Continuation

/** A collector's place in an AbstractSharedFlow: taken by allocate, given back by takeContinuations. */
abstract class SharedFlowSlot<F> {
    /** Claims this slot for a collector of flow; false if it is taken. */
    abstract fun allocate(flow: F): Boolean

    /** Frees the slot; returns the waiting continuations to resume once the flow's lock is released. */
    abstract fun takeContinuations(flow: F): Array<Continuation<Unit>?>
}
