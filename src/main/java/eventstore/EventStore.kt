package eventstore

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

/** Store of the event log that counts dropped events; MetricsSupplier reads a row set of it. */
interface EventStore {
    fun recordLogEventDropped(count: Int, reason: LogEventDropped.Reason, name: String)

    interface MetricsSupplier<T, R> {
        fun apply(o: T): R
    }
}
