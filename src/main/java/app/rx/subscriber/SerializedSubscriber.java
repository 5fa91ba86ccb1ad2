/*
 * Wraps a downstream Subscriber so signals from several threads reach it serially. The done flag,
 * read and written under this object's monitor, marks the emitting thread; others wrap their
 * signal with NotificationLite into a lazily created NotificationBuffer, which the emitter drains
 * after its own onNext. The volatile terminated flag lets later signals be dropped without
 * locking, and request and cancel pass straight to upstream.
 */
package app.rx.subscriber;

import flow.FlowSubscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import rxplugins.ErrorHandlers;

import rxqueue.NotificationBuffer;

/**
 * Delivers signals to the downstream one at a time; signals arriving while another
 * is being delivered are buffered and replayed by the delivering thread.
 */
public final class SerializedSubscriber<T> implements FlowSubscriber<T>, Subscription {
    /**
     * True while a thread is delivering to downstream; it also stays true after a terminal signal
     * has been delivered directly.
     */
    public boolean done;
    public final Subscriber<? super T> downstream;
    /**
     * Signals that arrived during delivery; null when nothing is pending.
     */
    public NotificationBuffer<Object> queue;
    /**
     * Set once a terminal signal is delivered or queued.
     */
    public volatile boolean terminated;
    public Subscription upstream;

    public SerializedSubscriber(Subscriber<? super T> subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void onComplete() {
        // Checked again under the lock, since another thread may terminate in between.
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            // Another thread is emitting, so the completion is queued for it to replay after its
            // item.
            if (this.done) {
                NotificationBuffer<Object> notificationBuffer2 = this.queue;
                if (notificationBuffer2 == null) {
                    notificationBuffer2 = new NotificationBuffer<>();
                    this.queue = notificationBuffer2;
                }
                notificationBuffer2.offer(NotificationLite.complete());
                return;
            }
            this.terminated = true;
            this.done = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        if (this.terminated) {
            ErrorHandlers.onError(th);
            return;
        }
        // Stays true when the error cannot go downstream and must go to the global handler
        // instead.
        boolean z;
        synchronized (this) {
            z = true;
            if (!this.terminated) {
                // Another thread is emitting: terminate now so later signals are dropped, and
                // leave the error in the buffer for that thread.
                if (this.done) {
                    this.terminated = true;
                    NotificationBuffer<Object> notificationBuffer = this.queue;
                    if (notificationBuffer == null) {
                        notificationBuffer = new NotificationBuffer<>();
                        this.queue = notificationBuffer;
                    }
                    Object error = NotificationLite.error(th);
                    Object[] objArr = notificationBuffer.buffer;
                    objArr[0] = error;
                    return;
                }
                this.terminated = true;
                this.done = true;
                z = false;
            }
        }
        if (z) {
            ErrorHandlers.onError(th);
        } else {
            this.downstream.onError(th);
        }
    }

    @Override
    public final void onNext(T t) {
        if (this.terminated) {
            return;
        }
        // Null items break the Reactive Streams rules, so upstream is cancelled and a
        // NullPointerException is signalled instead.
        if (t == null) {
            this.upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            if (this.done) {
                NotificationBuffer<Object> notificationBuffer = this.queue;
                if (notificationBuffer == null) {
                    notificationBuffer = new NotificationBuffer<>();
                    this.queue = notificationBuffer;
                }
                notificationBuffer.offer(NotificationLite.next(t));
                return;
            }
            // This thread becomes the emitter; others now queue.
            this.done = true;
        }
        this.downstream.onNext(t);
        // Takes the whole pending queue under the lock and replays it outside; when nothing is
        // left, clearing done releases the emitter role.
        while (true) {
            NotificationBuffer<Object> notificationBuffer2;
            synchronized (this) {
                notificationBuffer2 = this.queue;
                if (notificationBuffer2 == null) {
                    this.done = false;
                    return;
                }
                this.queue = null;
            }
            // A true result ends the drain without clearing done, so nothing further is emitted.
            if (notificationBuffer2.accept(this.downstream)) {
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // validate accepts only the first subscription; a second one is cancelled and reported.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            // Downstream receives this wrapper, so its request and cancel calls pass through the
            // methods below.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void cancel() {
        // Requires onSubscribe to have run; upstream is null before that.
        this.upstream.cancel();
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }
}
