/*
 * Handles a long click on a conversation-list portrait by passing the holder's context and the
 * conversation's type and target id to the listener set in RongConfigCenter.
 */
package app.chat.ui2;

import android.view.View;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ViewHolder;

public final class ConversationPortraitLongClickListener implements View.OnLongClickListener {
    public final ViewHolder viewHolder;
    public final BaseUiConversation conversation;

    public ConversationPortraitLongClickListener(ViewHolder holder, BaseUiConversation uiConversation) {
        this.viewHolder = holder;
        this.conversation = uiConversation;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (RongConfigCenter.conversationListConfig().getListener() != null) {
            // The listener's result decides whether the long click counts as consumed.
            return RongConfigCenter.conversationListConfig().getListener().onConversationPortraitLongClick(this.viewHolder.getContext(), this.conversation.mCore.getConversationType(), this.conversation.mCore.getTargetId());
        }

        // With no listener, returning false leaves the long click unconsumed, so the view's normal
        // handling goes on.
        return false;
    }

}
