/*
 * Applies a function to one unsigned short of a short array, and as an Invocable signals a
 * Subscription.
 */
package app.push;

import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.jvm.functions.Function1;

public final class UShortArrayConsumer
        implements Callbacks.Action.Invocable {

    public UShortArrayConsumer(Subscription.EventInfo eventInfo, String name, long timestamp, long duration) {
    }

    /**
     * The element is boxed as a UShort before the call, so the function receives the unsigned
     * value.
     */
    public static Object applyAt(short[] values, int index, Function1 function) {
        return function.invoke(UShort.box_impl(UShortArray.get_Mh2AYeg(values, index)));
    }

    @Override
    public final void invoke(Object obj) {
        Subscription subscription = (Subscription) obj;
        // onDecoderReady is called before onDecoderStarted.
        subscription.onDecoderReady();
        subscription.onDecoderStarted();
    }
}
