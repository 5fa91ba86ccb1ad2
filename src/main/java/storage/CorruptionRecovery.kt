package storage

import androidx.datastore.core.CorruptionException
import java.io.IOException

/** What a store puts in place of data it can't read (app.datastore.NewDataCorruptionHandler). */
interface CorruptionRecovery<T> {
    @Throws(IOException::class)
    fun handleCorruption(ex: CorruptionException): T
}
