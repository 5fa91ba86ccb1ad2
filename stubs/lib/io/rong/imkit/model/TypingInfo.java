// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class TypingInfo {
    public final Conversation.ConversationType conversationType;
    public final String targetId;
    public final List<TypingUserInfo> typingList;

    public TypingInfo(Conversation.ConversationType conversationType, String targetId, List<TypingUserInfo> typingList) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.typingList = typingList;
    }

    public static class TypingUserInfo {
        public enum Type { text, voice }

        public Type type;
    }
}
