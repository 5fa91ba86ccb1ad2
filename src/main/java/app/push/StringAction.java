/*
 * Invokes onNameReported on the object passed in, which must be a Subscription.
 */
package app.push;

public final class StringAction implements Callbacks.Action.Invocable {
    public StringAction(Subscription.Owner owner, String value) {}

    @Override
    public final void invoke(Object obj) {
        ((Subscription) obj).onNameReported();
    }
}
