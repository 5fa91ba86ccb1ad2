/*
 * Adds icon styling to the builder produced by its PendingIntentDecorator delegate, which runs
 * first so that text, channel and tap intent are already set. A null bitmap just skips its step.
 */
package pushnotification

import notificationbase.ReflectionInvoker

import android.content.Context
import android.graphics.Bitmap

import androidx.core.graphics.drawable.IconCompat

import com.dalravia.lib.thirdparty.fcm.FcmPushMessage

import notificationcompat.ChatItem
import notificationcompat.NotificationBuilder

class LargeIconDecorator(decorator: PendingIntentDecorator) : ReflectionInvoker() {
    val delegate: ReflectionInvoker = decorator

    override fun build(
        index: Int,
        context: Context,
        smallIcon: Bitmap?,
        bigIcon: Bitmap?,
        pushMessage: FcmPushMessage,
    ): NotificationBuilder {
        val builder = delegate.build(index, context, smallIcon, bigIcon, pushMessage)
        if (smallIcon != null) {
            // The smallIcon bitmap, not bigIcon, is what becomes the notification's large icon.
            builder.setLargeIcon(smallIcon)
        }
        if (bigIcon != null) {
            // bigIcon is shown through this style as the expanded big picture.
            val style = ChatItem()
            style.bigPicture = IconCompat.createWithBitmap(bigIcon)
            // Clear the large icon shown while the big picture is expanded
            style.bigLargeIcon = null
            style.bigLargeIconSet = true
            builder.setStyle(style)
        }
        return builder;
    }
}
