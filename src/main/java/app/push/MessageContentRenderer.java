/*
 * Fills a Message's content from native message data and, as an invocable, tells a Subscription a
 * flag changed.
 */
package app.push;

import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.model.Message;

public final class MessageContentRenderer implements Callbacks.Action.Invocable {
   public MessageContentRenderer(Subscription.EventInfo subscription, boolean flag) {
   }

   public static void renderContent(NativeObject.Message nativeMessage, NativeClient client, String objectName, Message message) {
      // The client renders the native content under the given object name, with the target message
      // passed along, and the rendered result replaces that message's content.
      message.setContent(client.renderMessageContent(objectName, nativeMessage.getContent(), message));
   }

   @Override
   public final void invoke(Object callbacks) {
      final Subscription listener = (Subscription)callbacks;

      // onFlagChanging comes before onFlagChanged on the same listener.
      listener.onFlagChanging();
      listener.onFlagChanged();
   }
}
