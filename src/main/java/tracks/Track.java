package tracks;

/** One track reader a TrackFactory makes for a stream (streams.StreamTrack). */
public interface Track {
}
