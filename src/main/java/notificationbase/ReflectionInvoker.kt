package notificationbase

import android.content.Context
import android.graphics.Bitmap
import com.dalravia.lib.thirdparty.fcm.FcmPushMessage
import notificationcompat.NotificationBuilder

/** One link of the FCM notification chain (DefaultPushBuilder and the decorators around it). */
abstract class ReflectionInvoker {
    abstract fun build(
        index: Int,
        context: Context,
        smallIcon: Bitmap?,
        bigIcon: Bitmap?,
        pushMessage: FcmPushMessage,
    ): NotificationBuilder

    /** Runs the chain from this link inwards. */
    fun decorate(index: Int, context: Context, smallIcon: Bitmap?, bigIcon: Bitmap?, pushMessage: FcmPushMessage): NotificationBuilder =
        build(index, context, smallIcon, bigIcon, pushMessage)
}
