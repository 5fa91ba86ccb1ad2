/*
 * Scrolls the chat list to the message with the given id and centres it within the refresh
 * layout's visible height.
 */
package com.app.sytetix.imchat

import androidx.recyclerview.widget.LinearLayoutManager
import com.dalravia.lib.common.utils.exts.getRVItemHeight
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ChatFragmentInitUnlockCallbackLambda2(private val chatFragment: ChatFragment) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(miniThumbMessageId: Int) {
        // With no adapter there is nothing to search, so the call does nothing.
        val uiMessages = chatFragment.adapter?.data ?: return
        val index = uiMessages.indexOfFirst { item ->
            item.message?.messageId == miniThumbMessageId
        }
        // indexOfFirst gives -1 when no message matches, and only LinearLayoutManager offers
        // scrollToPositionWithOffset.
        if (index >= 0 && chatFragment.chatMsgRv.layoutManager is LinearLayoutManager) {
            // 将RecyclerView定位到指定位置
            val itemHeight = chatFragment.chatMsgRv.getRVItemHeight(chatFragment.adapter, index)
            // For example, a height of 1000 and an item of 200 give (1000-200)/2 = 400, placing
            // the item's top 400 px down so that it sits centred; a taller or unmeasured item gets
            // 0.
            val offset = if (itemHeight > 0 &&
                    chatFragment.refreshLayout.measuredHeight > itemHeight) {
                Math.max( (chatFragment.refreshLayout.measuredHeight - itemHeight) / 2 , 0)
            } else {
                0
            }
            (chatFragment.chatMsgRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, offset);
        }
    }
}
