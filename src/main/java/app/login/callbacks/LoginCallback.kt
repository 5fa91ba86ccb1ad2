/*
 * Adapts one target object to three callback interfaces, and each one casts target to the type it
 * needs. The Rx consumer passes data to a Function1. The cursor function reports dropped events to
 * an EventStore. The failure listener shows a login error on an FbLoginActivity. A target of
 * another type makes the cast fail.
 */
package app.login.callbacks

import io.reactivex.functions.Consumer
import android.database.Cursor
import com.app.sytetix.logininfo.FbLoginActivity
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.OnFailureListener
import kotlin.jvm.functions.Function1
import persistence.EventStore

// 登录回调处理类，target 的类型随所用接口而定
class LoginCallback(@JvmField val target: Any?) : OnFailureListener, Consumer<Any?>, EventStore.Function {
    override fun accept(data: Any?) {
        val function = target as Function1<Any?, Any?>
        function.invoke(data)
    }

    override fun apply(o: Any?): Any? {
        val store = target as EventStore
        val cursor = o as Cursor
        // Each row is one entry: column 0 is the dropped count and column 1 the log source.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordDroppedEvent(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
        }
        // The work is the side effect on the store, so the result is null.
        return null
    }

    override fun onFailure(e: Exception) {
        val activity = target as FbLoginActivity
        activity.showLoginError(true)
    }
}
