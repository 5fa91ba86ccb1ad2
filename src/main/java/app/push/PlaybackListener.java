package app.push;

/** A listener told of playback updates (ReflectiveRouteEntityFactory); Info is what an update is built with. */
public interface PlaybackListener {
    void handleUpdate();

    final class Info {
    }
}
