/*
 * Forwards a callback to onMessageReported and provides small string and integer arithmetic
 * helpers.
 */
package app.push;

public final class ExpressionHelper implements Callbacks.Action.Invocable {
    public static String concatWithInt(String str, int i) {
        return str + i;
    }

    public ExpressionHelper(Subscription.Owner owner, String value) {}

    /**
     * Multiplies before dividing, so truncation happens only once: (3, 5, 2, 1) gives 15 / 2 + 1 =
     * 8.
     */
    public static int computeScaledOffset(int i, int i2, int i3, int i4) {
        return i * i2 / i3 + i4;
    }

    @Override
    public void invoke(Object obj) {
        ((Subscription) obj).onMessageReported();
    }
}
