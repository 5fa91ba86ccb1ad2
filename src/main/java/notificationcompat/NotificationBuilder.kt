/*
 * Gathers notification fields on a mutable holder and makes a Notification from them only when
 * build() is called, so the chain's links may set fields in any order and the last write wins. Of
 * the plain Notification object, build() reads just tickerText, when, defaults and icon; other
 * fields set on it never reach the result.
 */
package notificationcompat

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/**
 * The FCM chain's notification under construction: its links set the fields, build() makes the
 * Notification through NotificationCompat.Builder. `notification` carries ticker, time, defaults and icon.
 */
class NotificationBuilder(private val context: Context, var channelId: String) {
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    val notification = Notification()
    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
    var contentIntent: PendingIntent? = null
    private var largeIcon: Bitmap? = null
    private var style: NotificationCompat.Style? = null

    /**
     * Only stored here and applied in build(), so a later call replaces an earlier icon.
     */
    fun setLargeIcon(icon: Bitmap?) { largeIcon = icon }

    fun setStyle(style: NotificationCompat.Style?) { this.style = style }

    /**
     * Each call starts a fresh NotificationCompat.Builder from the current fields, so it can run
     * again after a link changes them.
     */
    fun build(): Notification = NotificationCompat.Builder(context, channelId)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setTicker(notification.tickerText)
        .setWhen(notification.`when`)
        .setDefaults(notification.defaults)
        .setSmallIcon(notification.icon)
        .setPriority(priority)
        .setContentIntent(contentIntent)
        .setLargeIcon(largeIcon)
        .setStyle(style)
        .build()

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Cuts very long texts as NotificationCompat does. */
        @JvmStatic
        fun formatText(text: CharSequence?): CharSequence? {
            // Null or text of at most 5120 characters comes back unchanged; 6000 characters become
            // the first 5120.
            if (text == null || text.length <= MAX_CHARSEQUENCE_LENGTH) return text
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH)
        }
    }
}
