/*
 * Unless the extension's input mode is MoreInputMode, and only when autoScroll is true, either
 * scrolls the list to its last item in normal state or runs the new-message-bar action when not in
 * history state.
 */
package app.chat.ui

import com.app.sytetix.imchat.ChatFragment
import io.rong.imkit.conversation.extension.InputMode

/**
 * 非“更多”输入模式下，按消息列表状态滚动到底部或定位新消息
 */
class VideoLoadCallback(val fragment: ChatFragment,val autoScroll: Boolean?) : Runnable {
    override fun run() {
        val state = fragment.extensionViewModel?.inputModeLiveData
        // Mode is null when the view model or its LiveData is missing, and null differs from
        // MoreInputMode, so scrolling still proceeds.
        val mode =
            if (fragment.extensionViewModel != null && state != null) state.value
            else null
        if (mode != InputMode.MoreInputMode) {
            // A null autoScroll is treated like false.
            if (autoScroll == true) {
                val mes = fragment.messageViewModel
                if (mes != null && mes.isNormalState) {
                    //正常状态下滚动到最后一条消息
                    fragment.chatMsgRv.scrollToPosition(
                        if (fragment.adapter != null) fragment.adapter!!.itemCount - 1 else 0
                    )
                } else if (mes != null && !mes.isHistoryState) {
                    //非历史状态下，按点击新消息栏处理
                    mes.newMessageBarClick()
                }
            }
        }
    }
}
