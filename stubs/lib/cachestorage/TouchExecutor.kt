// Stand-in for the video-cache storage's file toucher (library not served here): marks a cached file
// as just used, on a background thread.
package cachestorage

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TouchExecutor {
    val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    inner class TouchTask(private val file: File) : Callable<Unit> {
        override fun call() {
            file.setLastModified(System.currentTimeMillis())
        }
    }
}
