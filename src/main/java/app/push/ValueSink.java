/*
 * Keeps the constructor's value in a public field and, when invoked, calls a Subscription's
 * onFirstFrameRendered.
 */
package app.push;

public final class ValueSink
        implements Callbacks.Action.Invocable {
    public final Object value;

    public ValueSink(Subscription.EventInfo eventInfo, Object value, long time) {
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        ((Subscription) obj).onFirstFrameRendered();
    }
}
