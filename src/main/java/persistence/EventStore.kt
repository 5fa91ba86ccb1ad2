package persistence

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.time.Clock
import config.UploadSettings

/** Store of the event log that counts dropped events; Function reads a row set of it. */
interface EventStore {
    fun recordDroppedEvent(count: Int, reason: LogEventDropped.Reason, logSource: String)

    /** The clock that stamps the metrics upload time (LogEventDbTask). */
    val clock: Clock

    interface Function {
        fun apply(o: Any?): Any?
    }

    /** A step run on the store's database (LogEventDbTask resets the client metrics with it). */
    interface MetricsSupplier {
        fun apply(o: Any?): Any?
    }

    companion object {
        @JvmField
        val UPLOAD_SETTINGS = UploadSettings()
    }
}
