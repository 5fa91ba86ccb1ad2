/*
 * Handles the recall action from a message's long-press menu. It refuses while the network is
 * unavailable, asks CommonRepository to record the recall with the message's uid, sender, target
 * and sent time, and then recalls through IMCenter with a RecallResultCallback that reports
 * errors.
 */
package com.app.sytetix.imchat.chatext

import android.content.Context
import android.widget.Toast

import com.dalravia.lib.common.comrepository.CommonRepository

import io.rong.imkit.IMCenter
import io.rong.imkit.MessageItemLongClickAction
import io.rong.imkit.model.UiMessage
import io.rong.imlib.RongIMClient
import io.rong.sight.R

class RecallItemLongClickListener : MessageItemLongClickAction.MessageItemLongClickListener {
    override fun onMessageItemLongClick(context: Context, uiMessage: UiMessage): Boolean {
        //判断当前网络链接是否可以撤回，如果失败不进行撤回
        if (IMCenter.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            // The toast ends the action here, so CommonRepository is never called while offline.
            Toast.makeText(context, context.getString(R.string.rc_recall_failed_for_network_unavailable), Toast.LENGTH_SHORT).show();
            return true
        }
        val message = uiMessage.getMessage()
        // The message is recalled through the IM SDK only once the repository reports success
        CommonRepository.chatRecall(message.getUId(), message.getSenderUserId(), message.getTargetId(), message.getSentTime()) { success ->
            if (success) {
                IMCenter.getInstance().recallMessage(uiMessage.getMessage(), null, RecallResultCallback(context));
            }
        }
        // Returns true on every path, even before the asynchronous recall completes.
        return true
    }
}
