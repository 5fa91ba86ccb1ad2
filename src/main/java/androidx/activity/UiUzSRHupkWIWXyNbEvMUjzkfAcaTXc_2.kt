package androidx.activity

import startup.InitExecutors
import startup.Initializer

/**
 * Deferred start-up step, posted 500 ms after FlinGoApplication.onCreate on the initializer's
 * handler. Kind 1: runs the tasks added to the initializer since the first pass (sync ones in place,
 * async ones on the executor) and clears both lists.
 */
class UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val initializer = target as Initializer
                for (task in initializer.syncTasks) {
                    task.runnable.run()
                }
                initializer.syncTasks.clear()
                for (task in initializer.asyncTasks) {
                    InitExecutors.executor.execute(task.runnable)
                }
                initializer.asyncTasks.clear()
            }
        }
    }
}
