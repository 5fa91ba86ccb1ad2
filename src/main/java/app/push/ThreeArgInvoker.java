/*
 * Stores an event, a code and a timeout, and on invoke passes all three to the Subscription's
 * onTimedEvent.
 */
package app.push;

public final class ThreeArgInvoker implements Callbacks.Action.Invocable {
   public final Subscription.EventInfo subscription;
   public final int code;
   public final long timeout;

   public ThreeArgInvoker(Subscription.EventInfo subscription, int code, long timeout, long otherValue) {
      // The EventInfo is kept so that onTimedEvent receives it directly along with the code and
      // timeout.
      this.subscription = subscription;
      this.code = code;
      this.timeout = timeout;
   }

   @Override
   public final void invoke(Object callbacks) {
      ((Subscription)callbacks).onTimedEvent(this.subscription, this.code, this.timeout);
   }
}
