/*
 * Serializable description of a multi-media message, holding a media type, a count of items, a
 * message type and one Android content Uri. All four are plain accessor pairs; the ints start at 0
 * and the Uri starts as null.
 */
package com.app.sytetix.appbeans;

import android.net.Uri;

import java.io.Serializable;

public final class FbIMMultipleMediaMsg implements Serializable {
    private int media_type;

    private int mediaNum;

    private int type;
    private Uri uri;

    public final int getMediaNum() {
        return this.mediaNum;
    }

    public final int getMedia_type() {
        return this.media_type;
    }

    public final int getType() {
        return this.type;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final void setMediaNum(int mediaNum) {
        this.mediaNum = mediaNum;
    }

    public final void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }
}
