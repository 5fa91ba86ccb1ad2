package util

import com.google.android.exoplayer2.util.Log

/** The video player's log, through ExoPlayer's Log (which keeps to the player's log level). */
object PlayerLog {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
