package metrics;

/** The counters a DebugLogAction reports (app.push); it keeps nothing of them. */
public final class CounterSnapshot {
}
