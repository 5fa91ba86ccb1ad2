/*
 * Carries one private-album item as JSON. The byte constructor reads a received message, and
 * obtain builds an outgoing one from a JSON string.
 */
package com.app.sytetix.imchat.msginfo;

import io.rong.imlib.MessageTag;

/**
 * One private-album photo or video: FbIMAlbumMsgData JSON.
 */
@MessageTag(value = "connectfriends:privacy", flag = MessageTag.ISCOUNTED)
public class PrivacyAlbumFbMsg extends JsonFbMsg {
    public PrivacyAlbumFbMsg(byte[] data) { super(data); }

    private PrivacyAlbumFbMsg(String content) { super(content); }

    public static PrivacyAlbumFbMsg obtain(String content) { return new PrivacyAlbumFbMsg(content); }
}
