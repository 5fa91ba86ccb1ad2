package com.app.sytetix.imchat.msginfo;

import io.rong.imlib.MessageTag;

/**
 * System push (visitor, match, like, flash chat...): SysPushFbEntity JSON.
 */
@MessageTag(value = "connectfriends:sys_action", flag = MessageTag.ISCOUNTED)
public class SysActionFbMsg extends JsonFbMsg {
    public SysActionFbMsg(byte[] data) { super(data); }
}
