/*
 * Cleans up a pending entry once its Play services Task completes. It removes the key from the
 * registry and cancels the scheduled future tied to that task.
 */
package app.pending;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class CancelOnCompleteListener implements OnCompleteListener {
    public final PendingTaskRegistry registry;
    public final String key;
    public final ScheduledFuture scheduledTask;

    @Override
    public final void onComplete(Task task) {
        PendingTaskRegistry registry = this.registry;
        String key = this.key;
        Future future = scheduledTask;
        // Locks on the tasks object itself, so the removal is serialized with any other code
        // synchronizing on it.
        synchronized (registry.tasks) {
            registry.tasks.remove(key);
        }
        // Passing false lets the scheduled job finish if it is already running; only a job that
        // has not started is prevented.
        future.cancel(false);
    }

    public CancelOnCompleteListener(PendingTaskRegistry registry, String key, ScheduledFuture scheduledTask) {
        this.registry = registry;
        this.key = key;
        this.scheduledTask = scheduledTask;
    }
}
