package com.app.sytetix.imchat.msginfo;

import io.rong.imlib.MessageTag;

/**
 * Data sync from the server (online users, rights, config): {"event": name, "data": JSON}; delivered, never stored.
 */
@MessageTag(value = "connectfriends:data_syn", flag = MessageTag.NONE)
public class DataFbSynMsg extends JsonFbMsg {
    public DataFbSynMsg(byte[] data) { super(data); }
}
