package app.rx;

import io.reactivex.Flowable;

/** A Flowable built over one upstream Flowable, which its subscribeActual subscribes to (FlowableDelay). */
public abstract class UpstreamFlowable<T, U> extends Flowable<U> {
    public final Flowable<T> source;

    public UpstreamFlowable(Flowable<T> source) {
        this.source = source;
    }
}
