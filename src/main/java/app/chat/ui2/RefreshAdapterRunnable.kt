/*
 * Runnable that makes the fragment's conversation adapter rebind its whole list, doing nothing
 * when no adapter exists.
 */
package app.chat.ui2

import com.app.sytetix.main.recentchat.ConversationFbFragment

class RefreshAdapterRunnable(@JvmField val fragment: ConversationFbFragment) : Runnable {

    override fun run() {
        fragment.conversationAdapter?.notifyDataSetChanged()
    }

}
