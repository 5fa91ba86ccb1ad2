package threadfactories

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names the threads of ExecutorFactory's pool as WorkManager's default executor does: "WM.task-N"
 * for the task executor (force), "androidx.work-N" otherwise.
 */
class PooledThreadFactory(private val force: Boolean) : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread {
        val prefix = if (force) "WM.task-" else "androidx.work-"
        return Thread(runnable, prefix + count.incrementAndGet())
    }
}
