/*
 * Callback contract for conversation changes, pin and loading queries, message-driven updates and
 * clearing all conversation data.
 */
package app.callback;

import app.web.JsMessage;

public interface ConversationActionCallback {
   void onConversationChanged(String action, String conversationId, boolean isTop);
   boolean isPinned(String conversationId);
   boolean isLoading();
   void onConversationUpdated(JsMessage message);
   void onDataCleared();
}
