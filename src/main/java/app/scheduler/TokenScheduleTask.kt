/*
 * When run, asks the scheduler's launcher to remove its token, passing 3.
 */
package app.scheduler

import tasks.ScheduleToken

class TokenScheduleTask(
    val manager: DelayedTokenScheduler,
    val token: ScheduleToken,
) : Runnable {
    override fun run() {
        manager.launcher.remove(token, 3)
    }
}
