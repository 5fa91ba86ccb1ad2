package startup

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs the asynchronous start-up tasks off the main thread. */
object InitExecutors {
    @JvmStatic
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
