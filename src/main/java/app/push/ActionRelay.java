/*
 * Relays an event to a Subscription: invoke casts the callbacks object and calls onValuesChanged
 * on it.
 */
package app.push;

public final class ActionRelay implements Callbacks.Action.Invocable {
   public ActionRelay(Subscription.EventInfo subscription, int first, int second) {
   }

   @Override
   public final void invoke(Object callbacks) {
      // The callbacks argument must be a Subscription; any other object makes the cast throw
      // ClassCastException.
      final Subscription listener = (Subscription)callbacks;
      listener.onValuesChanged();
   }
}
