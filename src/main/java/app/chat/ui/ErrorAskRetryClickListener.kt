/*
 * Dialog button listener that calls the same onErrorAsk as ErrorAskClickListener with the stored
 * messages, whichever button was pressed.
 */
package app.chat.ui

import android.content.DialogInterface
import io.rong.imkit.conversation.messgelist.status.MessageProcessor
import io.rong.imlib.model.Message

class ErrorAskRetryClickListener(
    val callback: MessageProcessor.GetMessageCallback?,
    val messageList: List<Message>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback?.onErrorAsk(messageList)
    }

}
