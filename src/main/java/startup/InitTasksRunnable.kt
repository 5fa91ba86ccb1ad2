package startup

/**
 * Start-up step of FlinGoApplication.onCreate, run there in place and posted again 500 ms later on the
 * initializer's handler. Kind 1: runs the tasks added to the initializer (sync ones in place, async
 * ones on the executor) and clears both lists.
 */
class InitTasksRunnable(val target: Any, val kind: Int) : Runnable {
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
