// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

// A quote of another message. This stand-in never creates quotes, so it only carries the quoted body for readers.
public class ReferenceMessage extends MessageContent {
    private MessageContent referenceContent;

    public MessageContent getReferenceContent() { return referenceContent; }

    @Override
    public byte[] encode() { return encode(new JSONObject()); }
}
