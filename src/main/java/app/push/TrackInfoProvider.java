/*
 * Supplies tracks for a Uri and headers map; the inputs do not affect the result.
 */
package app.push;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.Map;

public final class TrackInfoProvider
        implements Callbacks.Action.LoadHandler,
        tracks.TrackFactory {

    /**
     * Each call builds a new one-element array: a StreamTrack with a TimestampAdjuster at 0 and a
     * reader factory over an empty list.
     */
    public final tracks.Track[] createDefaultTracks() {
        return new tracks.Track[]{new streams.StreamTrack(new Callbacks.TimestampAdjuster(0L), new streams.StreamReaderFactory(ImmutableList.of()))};
    }

    @Override
    public final void handleLoad(Object obj, Callbacks.ViewLifecycleOwner viewLifecycleOwner) {
        Subscription subscription = (Subscription) obj;
    }

    @Override
    public final tracks.Track[] createTracks(Uri uri, Map map) {
        return createDefaultTracks();
    }
}
