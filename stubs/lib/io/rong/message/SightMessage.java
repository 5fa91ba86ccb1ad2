// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:SightMsg")
public class SightMessage extends MessageContent {
    private final Uri localPath;
    private final Uri mediaUrl;
    private final Uri thumbUri;
    private final int duration;

    public SightMessage(byte[] data) {
        JSONObject json = decode(data);
        localPath = uri(json.optString("localPath", null));
        mediaUrl = uri(json.optString("sightUrl", null));
        thumbUri = uri(json.optString("thumbUri", null));
        duration = json.optInt("duration");
    }

    private SightMessage(Uri localPath, int duration) {
        this.localPath = localPath;
        this.mediaUrl = localPath;
        this.thumbUri = null;
        this.duration = duration;
    }

    // As with images, the local file is also the video's address; no thumbnail is made (players take a frame of the video).
    public static SightMessage obtain(Uri localPath, int duration) { return new SightMessage(localPath, duration); }

    public Uri getLocalPath() { return localPath; }

    public Uri getMediaUrl() { return mediaUrl; }

    public Uri getThumbUri() { return thumbUri; }

    @Override
    public byte[] encode() {
        return encode(json("localPath", str(localPath), "sightUrl", str(mediaUrl), "thumbUri", str(thumbUri), "duration", duration));
    }
}
