/*
 * Builds fixed-size thread pools on a PooledThreadFactory, and supplies a value read after
 * ListStore's class is initialized.
 */
package app.view.util

import com.google.android.gms.internal.measurement.zzne
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import threadfactories.PooledThreadFactory

object  ExecutorFactory : ValueSupplier{
    override val value: Any
        get() {
            // Reading the list makes sure its class is initialized.
            ListStore.items
            return zzne.zzx()
        }

    @JvmStatic
    fun createExecutor( force: Boolean): ExecutorService {
        val threadFactory = PooledThreadFactory(force)
        val cpus = Runtime.getRuntime().availableProcessors() - 1

        // One less than the CPU count, clamped to 2..4: 8 cores give 7, cut to 4; 2 cores give 1,
        // raised to 2.
        val nThreads = max(2, min(cpus, 4))
        return Executors.newFixedThreadPool(nThreads, threadFactory)
    }
}
