package app.push;

public final class ResultDispatcher implements Callbacks.Action.Invocable {
   public final media.ValueConsumer callback;

   public ResultDispatcher(Subscription.EventInfo subscription, media.ValueConsumer callback) {
      this.callback = callback;
   }

   @Override
   public final void invoke(Object callbacks) {
      final Subscription listener = (Subscription)callbacks;
      // Hands the consumer captured at construction to the listener on every invocation.
      listener.onConsumerChanged(this.callback);
   }
}
