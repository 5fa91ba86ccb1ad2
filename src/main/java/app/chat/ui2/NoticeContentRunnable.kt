/*
 * Applies the view model's current notice content to the fragment; a missing view model or value
 * is passed on as null.
 */
package app.chat.ui2

import com.app.sytetix.main.recentchat.ConversationFbFragment

class NoticeContentRunnable(val fragment: ConversationFbFragment) : Runnable {
    override fun run() {
        fragment.conversationListViewModel?.noticeContentLiveData?.value.let {
            ConversationFbFragment.applyNoticeContent(fragment, it)
        }
    }
}
