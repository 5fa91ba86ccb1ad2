// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversationlist.model;

import android.content.Context;

import io.rong.imlib.model.Conversation;

// Several conversations of one type shown as one row; this stand-in's list does not gather.
public class GatheredConversation extends BaseUiConversation {
    public Conversation.ConversationType mGatheredType;

    public GatheredConversation(Context context, Conversation core) { super(context, core); }
}
