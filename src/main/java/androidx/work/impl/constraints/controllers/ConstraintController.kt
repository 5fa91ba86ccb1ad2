/*
 * Abstract base that ties a ConstraintTracker to three subclass hooks and exposes the tracker as a
 * Flow.
 */
package androidx.work.impl.constraints.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import model.WorkSpec
import trackers.ConstraintTracker

abstract class ConstraintController<T>(val tracker: ConstraintTracker<T>) {

    abstract fun vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(value: T): Boolean

    abstract fun vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(): Int

    abstract fun DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(workSpec: WorkSpec): Boolean

    /**
     * The flow is built with callbackFlow, and trackFlow runs on this controller's tracker inside
     * the producer block.
     */
    fun track(): Flow<Any> = callbackFlow {
        trackFlow(tracker)
    }
}
