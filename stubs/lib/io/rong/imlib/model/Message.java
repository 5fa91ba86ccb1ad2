// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;

public class Message implements Parcelable {
    public enum MessageDirection { SEND, RECEIVE }

    public enum SentStatus { SENDING, FAILED, SENT }

    public Conversation.ConversationType conversationType;
    public String targetId;
    public String senderUserId;
    public String uId;
    public String objectName;
    public int messageId;
    public long sentTime;
    public MessageDirection messageDirection = MessageDirection.SEND;
    public SentStatus sentStatus;
    public MessageContent content;
    public HashMap<String, String> expansion;
    public boolean canIncludeExpansion;

    public static Message obtain(ConversationIdentifier identifier, MessageContent content) {
        Message m = new Message();
        m.conversationType = identifier.type;
        m.targetId = identifier.targetId;
        m.content = content;
        return m;
    }

    public String getUId() { return uId; }

    public String getSenderUserId() { return senderUserId; }

    public String getTargetId() { return targetId; }

    public long getSentTime() { return sentTime; }

    public void setContent(MessageContent content) { this.content = content; }

    public void setCanIncludeExpansion(boolean can) { canIncludeExpansion = can; }

    @Override
    public int describeContents() { return 0; }

    // The body travels in its encoded form and is decoded again through the registered message types.
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeSerializable(conversationType);
        p.writeString(targetId);
        p.writeString(senderUserId);
        p.writeString(uId);
        p.writeString(objectName);
        p.writeInt(messageId);
        p.writeLong(sentTime);
        p.writeSerializable(messageDirection);
        p.writeSerializable(sentStatus);
        p.writeByteArray(content == null ? null : content.encode());
        p.writeSerializable(expansion);
        p.writeInt(canIncludeExpansion ? 1 : 0);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel p) {
            Message m = new Message();
            m.conversationType = (Conversation.ConversationType) p.readSerializable();
            m.targetId = p.readString();
            m.senderUserId = p.readString();
            m.uId = p.readString();
            m.objectName = p.readString();
            m.messageId = p.readInt();
            m.sentTime = p.readLong();
            m.messageDirection = (MessageDirection) p.readSerializable();
            m.sentStatus = (SentStatus) p.readSerializable();
            byte[] body = p.createByteArray();
            m.content = body == null ? null : RongIMClient.decode(m.objectName, body);
            m.expansion = (HashMap<String, String>) p.readSerializable();
            m.canIncludeExpansion = p.readInt() == 1;
            return m;
        }

        @Override
        public Message[] newArray(int size) { return new Message[size]; }
    };
}
