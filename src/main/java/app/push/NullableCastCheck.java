/*
 * Forwards a callback to onComponentChanged and provides a check that throws when its argument is
 * not null.
 */
package app.push;

public final class NullableCastCheck implements Callbacks.Action.Invocable {
    public NullableCastCheck(Subscription.Owner owner, com.google.android.exoplayer2.GGPDOKfNMdaGXTvHUJJZjHrgXFVqzcmBT_2 component) {}

    // Any non-null value fails the cast
    public static void ensureNull(Object obj) {
        // A null argument returns without effect, just as casting null succeeds for any type.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public void invoke(Object obj) {
        ((Subscription) obj).onComponentChanged();
    }
}
