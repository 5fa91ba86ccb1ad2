/*
 * Provides one counter, starting at 1000, whose updates are atomic across threads.
 */
package app.push2;

import java.util.concurrent.atomic.AtomicInteger;

public final class RequestCounter {
   public static final AtomicInteger nextRequestCode = new AtomicInteger(1000);
}
