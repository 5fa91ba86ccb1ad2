/*
 * Each incoming FCM message becomes an FcmPushMessage, with data fields preferred over the
 * notification block. It is then handed to a helper picked by isPictureNotification, which gets a
 * fresh id from FcmPushControl.requestCode through createDefaultChannel. New tokens go to
 * FcmPushControl.changePushId, which ignores empty ones. TextNotification builds its notification
 * from decorators wrapped around DefaultPushBuilder and posts it under that id.
 */
package com.dalravia.lib.thirdparty.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.push.fcm.FcmNotificationHelper
import com.dalravia.lib.thirdparty.fcm.notification.impl.PictureNotificationImpl
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import pushnotification.DefaultPushBuilder
import pushnotification.PendingIntentDecorator
import pushnotification.TextDecorator

/**
 * Receives the app's FCM messages: the data fields of FcmPushMessage (title, content, image, type, action)
 * become a notification (a picture notification when an image is given); a new token is registered.
 */
class FbFcmMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        FcmPushControl.changePushId(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val message = FcmPushMessage().apply {
            title = data["title"] ?: remoteMessage.notification?.title
            content = data["content"] ?: remoteMessage.notification?.body
            image = data["image"] ?: remoteMessage.notification?.imageUrl?.toString()
            // A missing or non-numeric type becomes 0, so "abc" gives 0.
            type = data["type"]?.toIntOrNull() ?: 0
            action = data["action"]
        }
        // Post-increment: the first message gets 0 and leaves the counter at 1, so later messages
        // in this process get different ids.
        val id = FcmPushControl.requestCode++
        val helper = if (message.isPictureNotification()) PictureNotificationImpl(message) else TextNotification(message)
        helper.createDefaultChannel(applicationContext, id)
    }

    /** A push without picture: title and text only. */
    class TextNotification(payload: FcmPushMessage) : FcmNotificationHelper(payload) {
        override fun showNotification(context: Context, requestCode: Int) {
            // The same requestCode goes to decorate and to notify, so it serves as both the
            // PendingIntent request code and the notification id.
            val notification = PendingIntentDecorator(TextDecorator(DefaultPushBuilder()))
                .decorate(requestCode, context, null, null, payload)
                .build()
            // The flag is OR-ed in so that flags the builder set are kept, and the notification is
            // dismissed when tapped.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(requestCode, notification)
        }
    }
}
