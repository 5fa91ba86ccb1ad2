// Stand-in (stubs/pending) while the project's PushNotificationHandler is not in the build (the push-type
// constants class app.codes.FbImMsgTxEntity is missing); see pending/Pending.kt. It shows no notification.
package app.chat.notice

import io.rong.imlib.model.Message

object PushNotificationHandler {
    fun showNotification(message: Message?) {}
}
