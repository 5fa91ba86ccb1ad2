/*
 * LiveData observer that shows or hides the unread-mention label on a ChatFragment from an emitted
 * count. Nothing changes when the new-mention bar is disabled for the current conversation type.
 */
package app.chat.ui

import android.view.View
import androidx.lifecycle.Observer
import com.app.sytetix.imchat.ChatFragment
import io.rong.imkit.config.RongConfigCenter
import io.rong.sight.R

class MentionCountObserver(private val fragment: ChatFragment) : Observer<Any> {
    override fun onChanged(o: Any) {
        // The emitted value must be an Int, or the cast throws.
        val unreadCount = o as Int
        // When the bar is disabled, the label keeps whatever state it already had.
        if (RongConfigCenter.conversationConfig().isShowNewMentionMessageBar(fragment.messageViewModel!!.curConversationType)) {
            if (unreadCount > 0) {
                fragment.unreadMentionMessageNum.visibility = View.VISIBLE
                // For example, a count of 3 fills the string's argument with "(3)".
                fragment.unreadMentionMessageNum.text = fragment.getString(R.string.rc_mention_messages, "($unreadCount)")
            } else {
                fragment.unreadMentionMessageNum.visibility = View.GONE
            }
        }
    }
}
