/*
 * Singleton flowable that signals completion to every subscriber without emitting any items.
 */
package app.rx;

import ApiCall.BaseFlowable;
import io.reactivex.internal.subscriptions.EmptySubscription;
import scalar.ConstantCallable;

import org.reactivestreams.Subscriber;

public final class EmptyFlowable extends BaseFlowable<Object> implements ConstantCallable<Object>{
    public static final EmptyFlowable INSTANCE = new EmptyFlowable();

    @Override
    public final void subscribeActual(Subscriber<? super Object> s) {
        // Hands the subscriber an empty subscription, then calls onComplete on it immediately.
        EmptySubscription.complete(s);
    }

    @Override
    public final Object call() {
        // As a constant callable it yields null.
        return null;
    }
}
