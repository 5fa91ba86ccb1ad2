/*
 * Starts constraint tracking for a WorkSpec on a coroutine launched with the given dispatcher,
 * whose context also holds the returned TrackerJob, and hands that job back to the caller.
 */
package androidx.work.impl.constraints

import jobs.TrackerJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network.NetworkCallbackListener
import logging.Logger2
import model.WorkSpec

val vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb: String = Logger2.tagWithPrefix("WorkConstraintsTracker")

fun WorkConstraintsTracker.listen(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: NetworkCallbackListener
): TrackerJob {
    // The TrackerJob is created first, so it can be put into the launched coroutine's context.
    return TrackerJob(null).also { backgroundJob ->
        CoroutineScope(dispatcher + backgroundJob).launch {
            listen(spec, listener)
        }
    }
}
