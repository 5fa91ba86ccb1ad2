/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) by reflection once, when
 * the class loads. The field is null if the lookup threw, so callers must check for null before
 * invoking it.
 */
package app.queue;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class RemoveOnCancelSupport {
    public static final Method removeOnCancelPolicyMethod;

    static {
        Method result = null;
        try {
            result = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable e) {
            // method not available; leave it null
        }
        removeOnCancelPolicyMethod = result;
    }
}
