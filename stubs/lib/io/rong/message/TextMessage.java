// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:TxtMsg")
public class TextMessage extends MessageContent {
    private final String content;

    public TextMessage(byte[] data) { content = decode(data).optString("content"); }

    private TextMessage(String content) { this.content = content; }

    public static TextMessage obtain(String text) { return new TextMessage(text); }

    public String getContent() { return content; }

    @Override
    public byte[] encode() { return encode(json("content", content)); }
}
