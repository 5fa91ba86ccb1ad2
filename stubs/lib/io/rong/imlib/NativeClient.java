// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imlib;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

// The SDK's message codec: a stored message's content is rebuilt from its type name and bytes.
public class NativeClient {
    // Unregistered types give null.
    public MessageContent renderMessageContent(String objectName, byte[] content, Message message) {
        return RongIMClient.decode(objectName, content);
    }
}
