package com.app.sytetix.imchat.msginfo;

import io.rong.imlib.MessageTag;

/**
 * One public-album photo or video: FbIMAlbumMsgData JSON.
 */
@MessageTag(value = "connectfriends:public_album", flag = MessageTag.ISCOUNTED)
public class PublicAlbumFbMsg extends JsonFbMsg {
    public PublicAlbumFbMsg(byte[] data) { super(data); }
}
