/*
 * Holds a consumer and, when invoked, passes it to the Subscription's onConsumerChanged.
 */
package app.push;

import io.reactivex.functions.Consumer;

public final class ResultDispatcher implements Callbacks.Action.Invocable {
   public final Consumer<Object> callback;

   public ResultDispatcher(Subscription.EventInfo subscription, Consumer<Object> callback) {
      // The same consumer instance is handed on each time invoke runs.
      this.callback = callback;
   }

   @Override
   public final void invoke(Object callbacks) {
      final Subscription listener = (Subscription)callbacks;
      listener.onConsumerChanged(this.callback);
   }
}
