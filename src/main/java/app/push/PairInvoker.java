/*
 * Tells a Subscription about a code change in two steps: invoke calls onCodeChanging and then
 * onCodeChanged.
 */
package app.push;

public final class PairInvoker implements Callbacks.Action.Invocable {

   public PairInvoker(Subscription.EventInfo subscription, int code) {
   }

   @Override
   public final void invoke(Object callbacks) {
      final Subscription listener = (Subscription)callbacks;
      listener.onCodeChanging();
      listener.onCodeChanged();
   }
}
