package rxqueue;

import io.reactivex.internal.util.NotificationLite;

import org.reactivestreams.Subscriber;

/**
 * Signals (NotificationLite form) held back while another thread delivers (app.rx.subscriber.SerializedSubscriber):
 * arrays of four in a chain, the last slot of each pointing at the next; buffer is the first array.
 */
public final class NotificationBuffer<T> {
    static final int CAPACITY = 4;

    public final Object[] buffer = new Object[CAPACITY + 1];
    private Object[] tail = buffer;
    private int offset;

    public void offer(T value) {
        if (offset == CAPACITY) {
            Object[] next = new Object[CAPACITY + 1];
            tail[CAPACITY] = next;
            tail = next;
            offset = 0;
        }
        tail[offset++] = value;
    }

    /** Replays the held signals in order; true once a terminal one was replayed. */
    public <U> boolean accept(Subscriber<? super U> subscriber) {
        for (Object[] a = buffer; a != null; a = (Object[]) a[CAPACITY]) {
            for (int i = 0; i < CAPACITY && a[i] != null; i++) {
                if (NotificationLite.acceptFull(a[i], subscriber)) {
                    return true;
                }
            }
        }
        return false;
    }
}
