// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation.messgelist.status;

import io.rong.imlib.model.Message;

import java.util.List;

public class MessageProcessor {
    public interface GetMessageCallback {
        void onSuccess(List<Message> list, boolean loadOnlyOnce);

        void onErrorAsk(List<Message> list);
    }
}
