/*
 * Creates the bare NotificationBuilder at the bottom of the decorator chain, bound to the default
 * FCM channel string resource; it ignores every other parameter and leaves them to the wrapping
 * decorators.
 */
package pushnotification

import notificationbase.ReflectionInvoker

import android.content.Context
import android.graphics.Bitmap

import com.dalravia.lib.thirdparty.fcm.FcmPushMessage

import fcmresources.R

import notificationcompat.NotificationBuilder

class DefaultPushBuilder : ReflectionInvoker() {
    override fun build(
        index: Int,
        context: Context,
        smallIcon: Bitmap?,
        bigIcon: Bitmap?,
        pushMessage: FcmPushMessage,
    ): NotificationBuilder {
        return NotificationBuilder(context, context.getString(R.string.default_fcm_channel_id))
    }
}
