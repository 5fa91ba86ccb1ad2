package com.app.sytetix.imchat.msginfo;

import io.rong.imlib.model.MessageContent;

/**
 * Body of the app's own IM message types: one JSON string, read with getContent().
 */
public abstract class JsonFbMsg extends MessageContent {
    private final String content;

    protected JsonFbMsg(byte[] data) { content = decode(data).optString("content", null); }

    protected JsonFbMsg(String content) { this.content = content; }

    public String getContent() { return content; }

    @Override
    public byte[] encode() { return encode(json("content", content)); }
}
