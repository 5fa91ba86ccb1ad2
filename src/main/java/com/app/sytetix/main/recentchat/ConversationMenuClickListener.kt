/*
 * Handles a pick from a conversation's options popup by comparing the picked label text with the
 * pin, unpin and remove labels. Pin or unpin flips the conversation's top state through IMCenter,
 * reporting via ToastResultCallback; remove opens a delete dialog bound to
 * DeleteConversationCallback.
 */
package com.app.sytetix.main.recentchat

import com.app.sytetix.widgets.fbdialog.FbDialogHelper
import io.rong.imkit.IMCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.widget.dialog.OptionsPopupDialog

/**
 * 菜单项点击监听器
 */
internal class ConversationMenuClickListener(
    private val items: java.util.ArrayList<String>,
    private val setTopLabel: String,
    private val cancelTopLabel: String,
    private val conversation: BaseUiConversation,
    private val removeLabel: String,
    private val view: android.view.View
) : OptionsPopupDialog.OnOptionsItemClickedListener {

    override fun onOptionsItemClicked(which: Int) {
        // Both pin labels share one branch; the new state is the inverse of isTop, so a pinned
        // conversation is sent false. A label matching none of the three does nothing.
        if (items[which] == setTopLabel || items[which] == cancelTopLabel) {
            IMCenter.getInstance().setConversationToTop(
                conversation.conversationIdentifier,
                conversation.mCore.isTop.not(),
                false,
                ConversationFbFragment.ToastResultCallback(view, items, which)
            )
        } else if (items[which] == removeLabel) {
            FbDialogHelper.deleteBlockDialog(
                view.context,
                FbDialogHelper.DialogType.DELETE,
                DeleteConversationCallback(conversation)
            )
        }
    }
}
