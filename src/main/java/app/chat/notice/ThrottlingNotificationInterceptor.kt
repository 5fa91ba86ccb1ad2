package app.chat.notice

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import com.dalravia.lib.common.AppConfigManager
import io.rong.imkit.notification.DefaultInterceptor
import io.rong.imlib.model.Message

/**
 * While a time the app went offline is recorded (AppConfigManager.recordTime), the decision depends only
 * on time and the message itself is ignored.
 */
class ThrottlingNotificationInterceptor : DefaultInterceptor() {

    @JvmField
    val interceptWindowMillis = 10 * 60 * 1000L

    override fun isNotificationIntercepted(message: Message?): Boolean {
        // 距记录的时间超过拦截窗口（外加 5 秒）时拦截通知
        if (AppConfigManager.recordTime > 0) {
            val currentTime = System.currentTimeMillis()
            val lastShownTime =
                currentTime - AppConfigManager.recordTime
            // Example: 10 * 60 * 1000 + 5 * 1000 = 605000. The notification is intercepted when
            // currentTime minus recordTime is above 605000.
            return lastShownTime > interceptWindowMillis + 5 * 1000
        }
        // Without a recorded time the default interceptor decides.
        return super.isNotificationIntercepted(message)
    }

    override fun onRegisterChannel(channel: NotificationChannel?): NotificationChannel {
        return super.onRegisterChannel(channel)
    }

    override fun isHighPriorityMessage(message: Message?): Boolean {
        return super.isHighPriorityMessage(message)
    }

    /**
     * PendingIntent 类型的拦截器回调。
     * 返回值表示创建通知时使用的 PendingIntent，如果不修改可直接返回 defaultPendingIntent 参数。
     */
    override fun onPendingIntent(
        defaultPendingIntent: PendingIntent?,
        contentIntent: Intent?
    ): PendingIntent {
        return super.onPendingIntent(defaultPendingIntent, contentIntent)
    }
}
