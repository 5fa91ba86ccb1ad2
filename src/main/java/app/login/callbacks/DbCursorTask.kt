/*
 * Adapts one target object to two callback interfaces. As an RxJava Consumer it casts the target
 * to a one-argument function and forwards each value. As an EventStore.MetricsSupplier it casts
 * the target to an EventStore and records the rows of a Cursor as dropped events. The type field
 * is read only by accept, and both of its branches forward the value the same way.
 */
package app.login.callbacks

import io.reactivex.functions.Consumer
import android.database.Cursor
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import eventstore.EventStore

/**
 * 数据库游标处理回调
 * 
 * 职责：
 * - 遍历游标，按数量与名称记录因达到最大重试次数而丢弃的事件
 * - 目标为函数时，将收到的值转交给该函数
 */
class DbCursorTask(
    private val target: Any,
    private val type: Int
) : Consumer<Any?>, EventStore.MetricsSupplier<Any?, Any?> {

    override fun accept(o: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (Any?) -> Any?
                function(o)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (Any?) -> Any?
                function(o)
            }
        }
    }

    /**
     * Reads each row as a count in column 0 and a name in column 1, and records that many events
     * as dropped with reason MAX_RETRIES_REACHED. An empty cursor records nothing, and the result
     * is always null.
     */
    override fun apply(o: Any?): Any? {
        val store = target as EventStore
        val cursor = o as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val name = cursor.getString(1)
            store.recordLogEventDropped(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, name)
        }
        return null
    }
}
