/*
 * Carries several private-album items as JSON. The byte constructor reads a received message, and
 * obtain builds an outgoing one from a JSON string.
 */
package com.app.sytetix.imchat.msginfo;

import io.rong.imlib.MessageTag;

/**
 * Several private-album photos or videos: FbIMMultipleMsgData JSON.
 */
@MessageTag(value = "connectfriends:privacy_multiple", flag = MessageTag.ISCOUNTED)
public class PrivacyMultipleFbMsg extends JsonFbMsg {
    public PrivacyMultipleFbMsg(byte[] data) { super(data); }

    private PrivacyMultipleFbMsg(String content) { super(content); }

    public static PrivacyMultipleFbMsg obtain(String content) { return new PrivacyMultipleFbMsg(content); }
}
