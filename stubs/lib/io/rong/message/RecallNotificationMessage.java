// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

// Takes the place of a recalled message's body on both sides.
@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private final String operatorId;

    public RecallNotificationMessage(byte[] data) { operatorId = decode(data).optString("operatorId"); }

    public RecallNotificationMessage(String operatorId) { this.operatorId = operatorId; }

    public String getOperatorId() { return operatorId; }

    @Override
    public byte[] encode() { return encode(json("operatorId", operatorId)); }
}
