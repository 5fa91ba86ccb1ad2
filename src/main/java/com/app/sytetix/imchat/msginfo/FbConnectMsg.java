package com.app.sytetix.imchat.msginfo;

import io.rong.imlib.MessageTag;

/**
 * The "matched" card that opens a new match's chat: FbIMConnectData JSON; stored but not counted as unread.
 */
@MessageTag(value = "connectfriends:connect", flag = MessageTag.ISPERSISTED)
public class FbConnectMsg extends JsonFbMsg {
    public FbConnectMsg(byte[] data) { super(data); }
}
