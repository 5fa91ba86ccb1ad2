/*
 * A queue that keeps its elements in a chain of QueueSegment objects, with _cur pointing at the
 * active segment. Each operation reads _cur, tries the work on that segment, and on failure moves
 * _cur to the next segment and retries. _cur changes only by compare-and-set through stateUpdater,
 * so threads can share the queue without locks.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.Volatile;

// Lock-free concurrent queue built from a chain of segments
public class ConcurrentQueue<E> {
    public final static AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentQueue.class, Object.class, "_cur");
    @Volatile
    private volatile Object _cur = new QueueSegment<Object>(8, false);

    /**
     * Wraparound is masked away: head 0x3ffffffe and tail 1 give a size of 3.
     */
    public final int size() {
        QueueSegment cur = (QueueSegment) stateUpdater.get(this);
        long state = QueueSegment.packedStateUpdater.get(cur);
        // head is packed into the low 30 bits of the state, tail into the next 30 bits
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) ((0x3fffffffL & state) >> 0);
    }

    public final void close() {
        while (true) {
            QueueSegment cur = (QueueSegment) stateUpdater.get(this);
            if (cur.isRemoved()) {
                return;
            }
            // The inner loop ends once this thread's CAS succeeds or another thread has already
            // moved _cur off cur.
            QueueSegment next = cur.getNext();
            // move on to the next segment unless another thread already did
            while (!stateUpdater.compareAndSet(this, cur, next) && stateUpdater.get(this) == cur) {
            }
        }
    }

    public final E removeFirst() {
        while (true) {
            QueueSegment cur = (QueueSegment) stateUpdater.get(this);

            Object take = cur.takeElement();
            // The TAKEN marker means this segment has nothing left to give, so the loop moves on.
            if (take != QueueSegment.TAKEN) {
                return (E) take;
            }
            QueueSegment next = cur.getNext();
            while (!stateUpdater.compareAndSet(this, cur, next) && stateUpdater.get(this) == cur) {
            }
        }
    }

    public final boolean addLast(E element) {
        while (true) {
            QueueSegment cur = (QueueSegment) stateUpdater.get(this);
            int result = cur.tryAdd(element);
            // A result of 1 moves to the next segment and retries, and 2 refuses the element.
            if (result == 0) {
                return true;
            } else if (result == 1) {
                QueueSegment next = cur.getNext();
                while (!stateUpdater.compareAndSet(this, cur, next) && stateUpdater.get(this) == cur) {
                }
            } else if (result == 2) {
                return false;
            }
        }
    }
}
