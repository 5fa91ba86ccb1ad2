/*
 * Bridges an untyped source to RxJava and EventStore: accept and mode 0 of apply invoke it as a
 * function, while other modes treat it as an EventStore and the input as a SQLiteDatabase.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import android.database.sqlite.SQLiteDatabase
import config.UploadSettings
import persistence.EventStore

class LogEventDbTask(val source: Any?, val mode: Int) : Function<Any?, Any?>, Consumer<Any?>, EventStore.MetricsSupplier {
    override fun accept(o: Any?) { (source as Function1<Any?, Any?>).invoke(o) }
    override fun apply(o: Any?): Any? = when (mode) {
        0 -> (source as Function1<Any?, Any?>).invoke(o) as String?
        else -> {
            // Clears the dropped-event rows and stamps the metrics upload time.
            val store = source as EventStore
            val database = o as SQLiteDatabase
            val settings: UploadSettings = EventStore.UPLOAD_SETTINGS
            database.compileStatement("DELETE FROM log_event_dropped").execute()
            database.compileStatement(("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
            )).execute()
            // apply returns null after the two statements, whatever they changed.
            null
        }
    }
}
