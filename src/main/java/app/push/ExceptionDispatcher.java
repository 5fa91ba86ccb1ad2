/*
 * Invokes onException on the object passed in, which must be a Subscription or the cast throws
 * ClassCastException.
 */
package app.push;

public final class ExceptionDispatcher implements Callbacks.Action.Invocable {
    public ExceptionDispatcher(Subscription.Owner owner, Exception exception) {}

    @Override
    public final void invoke(Object obj) {
        ((Subscription) obj).onException();
    }
}
