package tasks

import runnables.DelayedRunnableScheduler

/** Stands for one started task; DelayedTokenScheduler keys its timeout runnables by it. */
class ScheduleToken

/** Stops a started task, giving the reason code (3: timed out). */
interface TaskLauncher {
    fun remove(token: ScheduleToken, reason: Int)
}

interface RunnableRemover : TaskLauncher

interface RunnableScheduler : DelayedRunnableScheduler
