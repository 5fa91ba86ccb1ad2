package streams;

import app.push.Callbacks;

/** The track reader of a transport stream: samples timed by its adjuster, payloads read by readers from its factory. */
public final class StreamTrack implements tracks.Track {
    public final Callbacks.TimestampAdjuster timestampAdjuster;
    public final StreamReaderFactory readerFactory;

    public StreamTrack(Callbacks.TimestampAdjuster timestampAdjuster, StreamReaderFactory readerFactory) {
        this.timestampAdjuster = timestampAdjuster;
        this.readerFactory = readerFactory;
    }
}
