/*
 * Forwards a subscription callback to onCountersReported and provides a helper that logs a message
 * under a tag.
 */
package app.push;

public final class DebugLogAction implements Callbacks.Action.Invocable {
    /**
     * Joins str and str2 into the message and uses str3 as the tag, so ("a", "b", "T") logs "ab"
     * under T.
     */
    public static void logTagged(String str, String str2, String str3) {
        Callbacks.Logger.log(str3, str + str2);
    }

    public DebugLogAction(Subscription.Owner owner, metrics.CounterSnapshot counters) {}

    @Override
    public void invoke(Object obj) {
        ((Subscription) obj).onCountersReported();
    }
}
