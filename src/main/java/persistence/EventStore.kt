package persistence

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

/** Store of the event log that counts dropped events; Function reads a row set of it. */
interface EventStore {
    fun recordDroppedEvent(count: Int, reason: LogEventDropped.Reason, logSource: String)

    interface Function {
        fun apply(o: Any?): Any?
    }
}
