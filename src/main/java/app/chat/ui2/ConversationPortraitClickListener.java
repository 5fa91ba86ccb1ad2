/*
 * Handles a click on a conversation-list portrait by passing the holder's context and the
 * conversation's type and target id to the listener set in RongConfigCenter.
 */
package app.chat.ui2;

import android.view.View;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ViewHolder;

public final class ConversationPortraitClickListener implements View.OnClickListener {
    public final ViewHolder viewHolder;
    public final BaseUiConversation conversation;

    public ConversationPortraitClickListener(ViewHolder holder, BaseUiConversation uiConversation) {
        this.viewHolder = holder;
        this.conversation = uiConversation;
    }

    @Override
    public final void onClick(View view) {
        // If no listener is configured, the click is silently ignored.
        if (RongConfigCenter.conversationListConfig().getListener() != null) {
            RongConfigCenter.conversationListConfig().getListener().onConversationPortraitClick(this.viewHolder.getContext(), this.conversation.mCore.getConversationType(), this.conversation.mCore.getTargetId());
        }

    }

}
