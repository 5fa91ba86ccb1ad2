// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() { return INSTANCE; }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        RongConfigCenter.conversationListConfig().setListener(listener);
    }

    public void disconnect() { RongIMClient.getInstance().disconnect(); }

    public void logout() { RongIMClient.getInstance().logout(); }
}
