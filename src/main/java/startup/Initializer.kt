package startup

import android.os.Handler
import android.os.Looper

/**
 * Start-up task list of FlinGoApplication: tasks are added, then the app runs syncTasks in place
 * and hands asyncTasks to InitExecutors.executor; handler posts the deferred step on the main thread.
 */
class Initializer private constructor() {

    class Task(val runnable: Runnable)

    val syncTasks = ArrayList<Task>()
    val asyncTasks = ArrayList<Task>()
    val handler = Handler(Looper.getMainLooper())

    /** A task runs in order with the others, on the thread that runs syncTasks. */
    fun addTask(task: Runnable) {
        syncTasks.add(Task(task))
    }

    companion object {
        @JvmStatic
        val instance: Initializer by lazy { Initializer() }
    }
}
