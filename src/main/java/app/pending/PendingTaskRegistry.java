package app.pending;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

/** Scheduled tasks by key; CancelOnCompleteListener removes a task's entry (locking on the map) when it completes. */
public final class PendingTaskRegistry {
    public final Map<String, ScheduledFuture> tasks = new HashMap<>();
}
