/*
 * Operator that re-emits each upstream item and the completion signal after a fixed delay, using a
 * worker from the given scheduler. subscribeActual wraps the downstream subscriber, creates one
 * worker and subscribes a DelaySubscriber to the source. The DelaySubscriber forwards requests and
 * cancellation upstream and schedules one task per signal. The error and complete tasks dispose
 * the worker after delivering, and cancel disposes it too.
 */
package app.rx;

import ApiCall.BaseFlowable;
import ApiCall.ReflectionInvoker;
import ApiCall.TimerScheduler;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import app.rx.subscriber.SerializedSubscriber;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 对发射值和complete进行延迟，error是否延迟由delayError决定
 *
 */
public final class FlowableDelay<T>  extends UpstreamFlowable<T, T> {
    public final long delay;
    public final TimeUnit unit;
    public final TimerScheduler scheduler;
    public final boolean delayError;

    public FlowableDelay(EmptyFlowable source, long delay, TimeUnit unit, TimerScheduler scheduler) {
        super((BaseFlowable<T>) source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        // The only constructor fixes delayError to false, so subscribeActual always takes the
        // serializing branch and errors are always scheduled with zero delay.
        this.delayError = false;
    }


    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        Subscriber<T> s;
        if (delayError) {
            s = (Subscriber<T>)subscriber;
        } else {
            s = new SerializedSubscriber<>(subscriber);
        }

        // Each subscription gets its own worker, so disposing it affects only that subscription's
        // pending tasks.
        TimerScheduler.Worker w = scheduler.createWorker();

        source.subscribe(new DelaySubscriber<T>(s, delay, unit, w, delayError));
    }

    public static final class DelaySubscriber<T> implements ReflectionInvoker<T>, Subscription {
        public final Subscriber<? super T> downstream;
        public final long delay;
        public final TimeUnit unit;
        public final TimerScheduler.Worker worker;
        public final boolean delayError;

        public Subscription upstream;

        public DelaySubscriber(Subscriber<? super T> actual, long delay, TimeUnit unit, TimerScheduler.Worker worker, boolean delayError) {
            this.downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate refuses a subscription when upstream is already set, so only the first one
            // is stored and passed downstream.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(final T t) {
            // Each item gets its own task; with a delay of 500 ms, an item arriving at t=0 reaches
            // downstream at about t=500.
            worker.schedule(new OnNextTask(t), delay, unit);

        }

        @Override
        public void onError(final Throwable t) {
            // When delayError is false the error is scheduled with delay 0, so it can reach
            // downstream before items still waiting out their delay.
            worker.schedule(new OnErrorTask(t), delayError ? delay : 0, unit);
        }

        @Override
        public void onComplete() {
            worker.schedule(new OnCompleteTask(), delay, unit);
        }

        @Override
        public void request(long n) {
            // Demand passes through unchanged; items wait only inside scheduled tasks, not in a
            // buffer.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
            // Disposing the worker drops tasks that have not run yet, so delayed items still
            // pending are not delivered after cancel.
            worker.dispose();
        }

        public final class OnNextTask implements Runnable {
            public final T value;

            public OnNextTask(T value) {
                this.value = value;
            }

            @Override
            public void run() {
                downstream.onNext(value);
            }
        }

        public final class OnErrorTask implements Runnable {
            public final Throwable error;

            public OnErrorTask(Throwable error) {
                this.error = error;
            }

            @Override
            public void run() {
                try {
                    downstream.onError(error);
                } finally {
                    // The finally block releases the worker even if the downstream callback
                    // throws.
                    worker.dispose();
                }
            }
        }

        public final class OnCompleteTask implements Runnable {
            @Override
            public void run() {
                try {
                    downstream.onComplete();
                } finally {
                    worker.dispose();
                }
            }
        }
    }
}
