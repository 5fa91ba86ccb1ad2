// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.event.uievent;

import io.rong.imkit.conversation.messgelist.status.MessageProcessor;
import io.rong.imlib.model.Message;

import java.util.List;

public class ShowLoadMessageDialogEvent implements PageEvent {
    public MessageProcessor.GetMessageCallback callback;
    public List<Message> list;
}
