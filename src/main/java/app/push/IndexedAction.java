/*
 * Invokes onValueChanged on the object passed in, which must be a Subscription.
 */
package app.push;

public final class IndexedAction implements Callbacks.Action.Invocable {
    public IndexedAction(Subscription.Owner owner, int i) {}

    @Override
    public final void invoke(Object obj) {
        ((Subscription) obj).onValueChanged();
    }
}
