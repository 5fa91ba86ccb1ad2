package mediadata;

/** The playback data an update event is built with (app.push.ReflectiveRouteEntityFactory keeps nothing of it). */
public final class PlaybackData {
}
