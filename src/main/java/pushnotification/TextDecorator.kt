/*
 * Fills in the visible content on the builder from its DefaultPushBuilder delegate: title, body
 * and ticker from the push message, the current time, the default sound, the FCM icon, high
 * priority and the default channel.
 */
package pushnotification

import notificationbase.ReflectionInvoker

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap

import com.dalravia.lib.thirdparty.fcm.FcmPushMessage

import fcmresources.R

import notificationcompat.NotificationBuilder

class TextDecorator(decorator: DefaultPushBuilder) : ReflectionInvoker() {
    val delegate: ReflectionInvoker = decorator

    override fun build(
        index: Int,
        context: Context,
        smallIcon: Bitmap?,
        bigIcon: Bitmap?,
        pushMessage: FcmPushMessage,
    ): NotificationBuilder {
        val builder = delegate.build(index, context, smallIcon, bigIcon, pushMessage)

        builder.contentTitle = NotificationBuilder.formatText(pushMessage.title)
        builder.contentText = NotificationBuilder.formatText(pushMessage.content)
        // The ticker text repeats the title rather than the body.
        builder.notification.tickerText = NotificationBuilder.formatText(pushMessage.title)

        val currentTimeMillis = System.currentTimeMillis()
        builder.notification.`when` = currentTimeMillis // 通知产生的时间
        builder.notification.defaults = Notification.DEFAULT_SOUND // 提示音
        builder.notification.icon = R.drawable.ic_fcm_notification // 设置通知图标
        // Priority only takes effect below Android 8; from then on the channel's importance
        // decides.
        builder.priority = Notification.PRIORITY_HIGH;

        // Reassigns the same channel resource that DefaultPushBuilder already used.
        builder.channelId = context.getString(R.string.default_fcm_channel_id)
        return builder
    }
}
