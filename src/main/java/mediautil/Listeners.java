package mediautil;

/** ExoPlayer's ListenerSet.Event under the name app.push gives it: told to each listener in turn. */
public interface Listeners {
    interface Event<T> extends com.google.android.exoplayer2.util.ListenerSet.Event<T> {
    }
}
