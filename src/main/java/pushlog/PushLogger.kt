/*
 * Writes push messages to logcat under one tag; d and e build their message with String.format.
 */
package pushlog

import android.util.Log

/** Log of the push registration and notifications (tag "PushControl"). */
object PushLogger {
    private const val TAG = "PushControl"

    /**
     * Points at the object itself, so Java callers get it as a field.
     */
    @JvmField
    val defaultLogger = PushLogger

    @JvmStatic
    fun log(msg: String) { Log.i(TAG, msg) }

    @JvmStatic
    fun d(format: String, vararg args: Any?) { Log.d(TAG, String.format(format, *args)) }

    @JvmStatic
    fun e(format: String, vararg args: Any?) { Log.e(TAG, String.format(format, *args)) }

    fun warn(msg: String) { Log.w(TAG, msg) }
}
