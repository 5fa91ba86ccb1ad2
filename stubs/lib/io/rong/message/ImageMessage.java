// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {
    private final Uri localUri;
    private final Uri remoteUri;

    public ImageMessage(byte[] data) {
        JSONObject json = decode(data);
        localUri = uri(json.optString("localPath", null));
        remoteUri = uri(json.optString("imageUri", null));
    }

    private ImageMessage(Uri localUri, Uri remoteUri) {
        this.localUri = localUri;
        this.remoteUri = remoteUri;
    }

    // Not uploaded yet: the picked file itself is the image's address.
    public static ImageMessage obtain(Uri localUri) { return new ImageMessage(localUri, localUri); }

    public static ImageMessage obtain(Uri localUri, Uri remoteUri) { return new ImageMessage(localUri, remoteUri); }

    public Uri getLocalUri() { return localUri; }

    public Uri getRemoteUri() { return remoteUri; }

    @Override
    public byte[] encode() { return encode(json("localPath", str(localUri), "imageUri", str(remoteUri))); }
}
