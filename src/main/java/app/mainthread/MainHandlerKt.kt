/*
 * Creates asynchronous Handlers for a looper, and wraps one for the main looper in a dispatcher.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2

@Volatile
private var choreographer: Choreographer? = null

// Built once when the file class loads; null when the main handler cannot be created.
private val mainDispatcher = runCatching {
    vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2(createMainHandler(Looper.getMainLooper()))
}.getOrNull()

fun createMainHandler(looper: Looper): Handler {
    // From API 28, createAsync is looked up reflectively and invoked as a static method with a
    // null receiver. Older versions try the three-argument constructor with async set to true. If
    // that constructor is missing, they fall back to a plain Handler.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val method = Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        )
        return method.invoke(null, looper) as Handler
    }

    return try {
        val async = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
        async.newInstance(looper, null, true)
    } catch (_: NoSuchMethodException) {
        Handler(looper)
    }
}
