/*
 * Attaches the tap action: an intent to FbFcmPushRouteActivity carrying the push message is
 * wrapped in a PendingIntent, then set as the content intent on the builder returned by the
 * TextDecorator delegate.
 */
package pushnotification

import notificationbase.ReflectionInvoker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build

import com.dalravia.lib.common.utils.GsonUtil
import com.dalravia.lib.thirdparty.fcm.FbFcmPushRouteActivity
import com.dalravia.lib.thirdparty.fcm.FcmPushMessage

import notificationcompat.NotificationBuilder

class PendingIntentDecorator(decorator: TextDecorator) : ReflectionInvoker() {
    val delegate: ReflectionInvoker = decorator

    override fun build(
        index: Int,
        context: Context,
        smallIcon: Bitmap?,
        bigIcon: Bitmap?,
        pushMessage: FcmPushMessage,
    ): NotificationBuilder {
        var pendingIntent: PendingIntent
        val intent = Intent(context, FbFcmPushRouteActivity::class.java)
        // The whole message is serialized with Gson, so it travels as a single string extra.
        intent.putExtra("intentJsonParam", GsonUtil.toJson(pushMessage))
        intent.setAction("com.app.sytetix.launcher.fcm")
        // Reuses a running route activity at the top of the task rather than stacking another one.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        // Android 12 and later require an explicit mutability flag. index is the request code, so
        // each index gets its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras when
        // an index is reused.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                index,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                index,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val builder = delegate.build(index, context, smallIcon, bigIcon, pushMessage)
        builder.contentIntent = pendingIntent
        return builder
    }
}
