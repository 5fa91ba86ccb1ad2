/*
 * Callback contract that delivers a loaded conversation list and single message-driven
 * conversation updates.
 */
package app.callback;

import app.web.JsMessage;

import java.util.List;

public interface ConversationDataCallback {
    void onConversationsLoaded(List conversations);
    void onConversationUpdated(JsMessage message);
}
