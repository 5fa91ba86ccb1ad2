// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation.messgelist.processor;

import io.rong.imkit.event.uievent.PageEvent;

public interface IConversationUIRenderer {
    boolean handlePageEvent(PageEvent event);
}
