/*
 * Runnable that sets the page title of the held ChatActivity when run.
 */
package app.chat.ui

import com.app.sytetix.imchat.ChatActivity

class ChatActivityTask(private val activity: ChatActivity) : Runnable {
    override fun run() {
        activity.setPageTitle()
    }
}
