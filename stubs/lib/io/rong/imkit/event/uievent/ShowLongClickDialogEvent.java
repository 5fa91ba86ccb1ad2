// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.event.uievent;

import io.rong.imkit.conversation.messgelist.viewmodel.MessageItemLongClickBean;

public class ShowLongClickDialogEvent implements PageEvent {
    public final MessageItemLongClickBean bean;

    public ShowLongClickDialogEvent(MessageItemLongClickBean bean) { this.bean = bean; }
}
