/*
 * Keeps one pending delayed task per ScheduleToken, which after timeoutMillis (90 minutes, or
 * 5,400,000 ms, by default) asks the launcher to remove that token. schedule replaces any pending
 * task for the same token, and cancel drops it. Only the map is guarded by lock, while posting and
 * removing callbacks happen outside it.
 */
package app.scheduler

import java.util.concurrent.TimeUnit
import tasks.RunnableRemover
import tasks.RunnableScheduler
import tasks.ScheduleToken
import tasks.TaskLauncher
import kotlin.jvm.JvmOverloads
import runnables.DelayedRunnableScheduler

class DelayedTokenScheduler @JvmOverloads constructor(
    runnableScheduler: RunnableScheduler,
    launcher: RunnableRemover,
    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90L),
) {
    val runnableScheduler: DelayedRunnableScheduler = runnableScheduler
    val launcher: TaskLauncher = launcher
    val lock = Any()
    val tokenRunnables = LinkedHashMap<ScheduleToken, Runnable>()

    fun schedule(token: ScheduleToken) {
        val runnable = TokenScheduleTask(this, token)
        val previous = synchronized(lock) { tokenRunnables.put(token, runnable) }
        // Removing the old callback makes a repeat call restart the timer instead of running a
        // second time.
        if (previous != null) runnableScheduler.removeCallbacks(previous)
        runnableScheduler.postDelayed(runnable, timeoutMillis)
    }

    fun cancel(token: ScheduleToken) {
        val runnable = synchronized(lock) { tokenRunnables.remove(token) } ?: return
        runnableScheduler.removeCallbacks(runnable)
    }
}
