package app.chat.ui

import androidx.lifecycle.Observer
import com.app.sytetix.imchat.OnlineSupportFbActivity
import io.rong.imkit.model.UiMessage

/** The online-support chat's message list: each new list goes to the screen (which defers it while scrolling). */
class UiMessagesObserver(private val activity: OnlineSupportFbActivity) : Observer<List<UiMessage>> {
    override fun onChanged(value: List<UiMessage>) {
        activity.updateMessages(value)
    }
}
