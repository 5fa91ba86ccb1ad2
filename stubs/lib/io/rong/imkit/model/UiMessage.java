// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

// A message as the list shows it; reads and writes go to the stored message.
public class UiMessage {
    public final Message message;
    public SpannableStringBuilder contentSpannable;

    public UiMessage(Message message) { this.message = message; }

    public Message getMessage() { return message; }

    public int getMessageId() { return message.messageId; }

    public MessageContent getContent() { return message.content; }

    public String getUId() { return message.uId; }

    public long getSentTime() { return message.sentTime; }

    public String getObjectName() { return message.objectName; }

    public Message.MessageDirection getMessageDirection() { return message.messageDirection; }

    public Map<String, String> getExpansion() { return message.expansion; }

    public void setExpansion(Map<String, String> expansion) { message.expansion = expansion == null ? null : new HashMap<>(expansion); }

    public UserInfo getUserInfo() {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.senderUserId);
        return user != null ? user : new UserInfo(message.senderUserId, message.senderUserId, null);
    }
}
