package app.chat.plugin

import io.rong.imkit.MessageItemLongClickAction
import io.rong.imkit.model.UiMessage
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage

/**
 * The recall action applies to own messages that went out and are not recalled already.
 */
class RecallMessageFilter : MessageItemLongClickAction.Filter {
    override fun filter(message: UiMessage): Boolean {
        return message.messageDirection == Message.MessageDirection.SEND
                && message.message.sentStatus == Message.SentStatus.SENT
                && message.content !is RecallNotificationMessage
    }
}
