/*
 * Delivers notice content to a ConversationFbFragment. When its notice container is gone, this
 * call does not apply the content; it schedules a NoticeContentRunnable on the main handler after
 * refreshIntervalMs instead. Otherwise the content is applied right away.
 */
package com.app.sytetix.main.recentchat

import android.view.View
import app.chat.ui2.NoticeContentRunnable
import io.rong.imkit.model.NoticeContent

class NoticeContentObserver(
    private val fragment: ConversationFbFragment
) : (NoticeContent?) -> Unit {

    override fun invoke(content: NoticeContent?) {
        if (fragment.noticeContainer.visibility == View.GONE) {
            fragment.mainHandler.postDelayed(
                NoticeContentRunnable(fragment),
                fragment.refreshIntervalMs
            )
        } else {
            ConversationFbFragment.applyNoticeContent(fragment, content)
        }
    }
}
