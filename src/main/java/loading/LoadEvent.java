package loading;

/** The load an error event is about (app.push.ErrorHandler keeps nothing of it). */
public final class LoadEvent {
}
