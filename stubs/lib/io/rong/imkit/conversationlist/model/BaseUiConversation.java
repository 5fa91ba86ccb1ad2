// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

public class BaseUiConversation {
    public final Conversation mCore;
    public final Spannable mConversationContent;
    public Object mExpand;

    public BaseUiConversation(Context context, Conversation core) {
        mCore = core;
        mConversationContent = core.latestMessage == null ? new SpannableString("")
                : RongConfigCenter.conversationConfig().getMessageSummary(context, core.latestMessage);
    }

    public ConversationIdentifier getConversationIdentifier() {
        return ConversationIdentifier.obtain(mCore.getConversationType(), mCore.getTargetId(), "");
    }
}
