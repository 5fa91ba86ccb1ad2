// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imlib.model;

public class ConversationIdentifier {
    public final Conversation.ConversationType type;
    public final String targetId;

    private ConversationIdentifier(Conversation.ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    /**
     * channelId is dropped in this stub, unlike the SDK's identifier, which keeps it.
     */
    public static ConversationIdentifier obtain(Conversation.ConversationType type, String targetId, String channelId) {
        return new ConversationIdentifier(type, targetId);
    }
}
