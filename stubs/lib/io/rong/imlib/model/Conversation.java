// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imlib.model;

import io.rong.imlib.IRongCoreEnum;

import java.util.Map;

public class Conversation {
    public enum ConversationType { PRIVATE, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM, ULTRA_GROUP }

    public enum ConversationNotificationStatus { DO_NOT_DISTURB, NOTIFY }

    private final ConversationType conversationType;
    private final String targetId;
    private String conversationTitle;
    public String portraitUrl;
    public String draft;
    public int unreadMessageCount;
    public boolean isTop;
    public long sentTime;
    public Message.SentStatus sentStatus;
    public MessageContent latestMessage;
    public Map<String, String> latestExpansion;
    public ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public String getConversationTitle() { return conversationTitle; }

    public void setConversationTitle(String title) { conversationTitle = title; }

    // Channels and push levels belong to ultra groups, which this stand-in does not hold.
    public IRongCoreEnum.UltraGroupChannelType getChannelType() { return null; }

    public int getPushNotificationLevel() { return 0; }
}
