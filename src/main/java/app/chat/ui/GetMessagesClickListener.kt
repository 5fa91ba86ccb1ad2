/*
 * Dialog listener that ignores which button was pressed and hands the captured message list to the
 * callback's onSuccess with true; a null callback makes the click do nothing.
 */
package app.chat.ui

import android.content.DialogInterface
import com.app.sytetix.imchat.OnlineSupportFbActivity
import io.rong.imkit.conversation.messgelist.status.MessageProcessor
import io.rong.imlib.model.Message

class GetMessagesClickListener(private val callback: MessageProcessor.GetMessageCallback?, private val list: List<Message>) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        OnlineSupportFbActivity.defaultPosition
        if (callback != null) {
            callback.onSuccess(list, true)
        }
    }
}
