package app.datastore

import androidx.datastore.core.CorruptionException
import java.io.IOException
import storage.CorruptionRecovery

/**
 * Handles corrupted data by returning the value that [produceNewData] produces for the
 * [CorruptionException].
 */
class NewDataCorruptionHandler<T>(
    val produceNewData: (CorruptionException) -> T,
) : CorruptionRecovery<T> {
    /**
     * The result of produceNewData is returned as is, and anything it throws reaches the caller.
     */
    @Throws(IOException::class)
    override fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
