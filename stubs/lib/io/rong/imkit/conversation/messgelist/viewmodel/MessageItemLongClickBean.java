// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation.messgelist.viewmodel;

import io.rong.imkit.model.UiMessage;

public class MessageItemLongClickBean {
    private final UiMessage uiMessage;

    public MessageItemLongClickBean(UiMessage uiMessage) { this.uiMessage = uiMessage; }

    public UiMessage getUiMessage() { return uiMessage; }
}
