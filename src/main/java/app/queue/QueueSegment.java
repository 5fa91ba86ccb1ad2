package app.queue;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * One ring of a ConcurrentQueue. _state packs the head count (bits 0-29) and the tail count (bits 30-59), which
 * ConcurrentQueue.size reads, with FROZEN (a full segment whose elements have moved on to getNext()) and CLOSED
 * (a segment that takes no more). A segment changes its state under its own lock; the queue moves from one
 * segment to the next by compare-and-set.
 */
public final class QueueSegment<E> {
    /** What takeElement gives once this segment has nothing more to give: go on to getNext(). */
    public static final Object TAKEN = new Object();
    public static final AtomicLongFieldUpdater<QueueSegment> packedStateUpdater =
            AtomicLongFieldUpdater.newUpdater(QueueSegment.class, "_state");

    private static final int MASK = 0x3fffffff;
    private static final long FROZEN = 1L << 60;
    private static final long CLOSED = 1L << 61;

    private volatile long _state;
    private final int capacity;
    private final boolean singleConsumer;
    private final Object[] elements;
    private QueueSegment<E> next;

    /** capacity: a power of two. */
    public QueueSegment(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.elements = new Object[capacity];
    }

    private static int head(long state) {
        return (int) (state & MASK);
    }

    private static int tail(long state) {
        return (int) ((state >> 30) & MASK);
    }

    /** 0: added; 1: this segment is full (now frozen), add to getNext(); 2: the queue is closed. */
    public synchronized int tryAdd(E element) {
        long s = _state;
        if ((s & CLOSED) != 0) return 2;
        if ((s & FROZEN) != 0) return 1;
        int head = head(s);
        int tail = tail(s);
        if (((tail - head) & MASK) == capacity) {
            _state = s | FROZEN;
            return 1;
        }
        elements[tail & (capacity - 1)] = element;
        _state = (s & ~((long) MASK << 30)) | ((long) ((tail + 1) & MASK) << 30);
        return 0;
    }

    /** The first element; null when empty; TAKEN when frozen. */
    public synchronized Object takeElement() {
        long s = _state;
        if ((s & FROZEN) != 0) return TAKEN;
        int head = head(s);
        if (head == tail(s)) return null;
        int i = head & (capacity - 1);
        Object element = elements[i];
        elements[i] = null;
        _state = (s & ~(long) MASK) | ((head + 1) & MASK);
        return element;
    }

    /** Closes the segment; false if it is frozen (the next one is to be closed instead). */
    public synchronized boolean isRemoved() {
        long s = _state;
        if ((s & CLOSED) != 0) return true;
        if ((s & FROZEN) != 0) return false;
        _state = s | CLOSED;
        return true;
    }

    /** Freezes this segment and gives the one its elements moved to (twice as large if this one was full). */
    public synchronized QueueSegment<E> getNext() {
        long s = _state | FROZEN;
        _state = s;
        if (next == null) {
            int head = head(s);
            int count = (tail(s) - head) & MASK;
            QueueSegment<E> n = new QueueSegment<>(count == capacity ? capacity * 2 : capacity, singleConsumer);
            for (int k = 0; k < count; k++) {
                n.elements[k] = elements[(head + k) & (capacity - 1)];
            }
            n._state = (s & CLOSED) | ((long) count << 30);
            next = n;
        }
        return next;
    }
}
