package tracks;

import android.net.Uri;

import java.util.Map;

/** Makes the track readers for a stream at uri with its response headers (app.push.TrackInfoProvider). */
public interface TrackFactory {
    Track[] createTracks(Uri uri, Map map);
}
