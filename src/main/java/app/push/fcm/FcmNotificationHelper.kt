/*
 * Creates a high-importance default notification channel on Android O and above, at most once
 * while a stored preference flag stays set, then hands off to the subclass's showNotification. The
 * flag lives in SPUtils under a fixed key and is written only after the channel has been
 * registered. Subclasses supply the display logic and read the message through the payload field.
 */
package app.push.fcm

import push.R
import pushlog.PushLogger
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.thirdparty.fcm.FcmPushMessage

abstract class FcmNotificationHelper(@JvmField val payload: FcmPushMessage) {

    /**
     * On API 26 and above, creates the default FCM notification channel once; then shows the
     * notification.
     */
    fun createDefaultChannel(context: Context, requestCode: Int) {
        // Notification channels exist only from API 26, so below that the flag is neither read nor
        // written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // check if default fcm channel is already created
            val isCreated =
                SPUtils.getBoolean(context, "key_push_notification_create_default_fcm_channel")
            // If createNotificationChannel throws, the flag stays unset and creation is tried
            // again on the next call.
            if (!isCreated) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    PushLogger.e(
                        "createDefaultChannel() current version(%s) is less than O(26)",
                        Build.VERSION.SDK_INT
                    )
                } else {
                    // Both the channel id and name come from string resources; the description
                    // reuses the name.
                    val channelName = context.getString(R.string.default_fcm_channel_name)
                    val channelId = context.getString(R.string.default_fcm_channel_id)

                    val channel =
                        NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                    channel.description = channelName
                    channel.importance = NotificationManager.IMPORTANCE_HIGH

                    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                        channel
                    )

                    // mark on sp
                    SPUtils.put(
                        context,
                        "key_push_notification_create_default_fcm_channel",
                        true
                    )
                }
            }
        }

        // Runs on every call, whatever the API level or flag state.
        showNotification(context, requestCode)
    }

    /**
     * Shows the notification.
     */
    abstract fun showNotification(context: Context, requestCode: Int)
}
