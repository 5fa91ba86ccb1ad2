/*
 * Reacts to conversation list changes for a ConversationFbFragment. If the RecyclerView is idle,
 * it applies the new list at once; otherwise it marks the fragment for a later refresh. On the
 * first call it also asks IMFbCore for simple user info on each conversation's target id.
 */
package com.app.sytetix.main.recentchat

import com.app.sytetix.imchat.IMFbCore
import io.rong.common.RLog
import io.rong.imkit.conversationlist.model.BaseUiConversation

class ConversationListObserver(
    private val fragment: ConversationFbFragment
) : (MutableList<BaseUiConversation>?) -> Unit {

    override fun invoke(list: MutableList<BaseUiConversation>?) {
        RLog.d(fragment.logTag, "conversation list onChanged.")

        // 滑动状态为IDLE时才更新会话列表，其他状态下只标记为待刷新
        if (fragment.scrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
            ConversationFbFragment.updateConversationList(fragment, list!!)
        } else {
            fragment.pendingRefresh = true
        }
        // hasPendingFlag is set before the loop and never cleared here, so later calls skip the
        // user-info lookup unless other code resets the flag.
        if (!fragment.hasPendingFlag) {
            fragment.hasPendingFlag = true
            list?.forEach {
                IMFbCore.getInstance().queryUserSimpleInfo(it.mCore.targetId)
            }
        }
    }
}
