package app.chat.ui

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.OnlineSupportBinding
import com.app.sytetix.imchat.OnlineSupportFbActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * Input watcher of the online-support chat: the send button is enabled while the field holds text,
 * and typed characters tell the service account that the user is typing (private chats only).
 */
class TypingStatusWatcher(private val activity: OnlineSupportFbActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val identifier = activity.conversationIdentifier ?: return
        // Deletions (count 0) are not typing.
        if (count != 0 && identifier.type == Conversation.ConversationType.PRIVATE) {
            RongIMClient.getInstance().sendTypingStatus(identifier.type, identifier.targetId, "RC:TxtMsg")
        }
    }

    override fun afterTextChanged(s: Editable?) {
        (activity.binding as OnlineSupportBinding).sendButton.isEnabled = !s.isNullOrEmpty()
    }
}
