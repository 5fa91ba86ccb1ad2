/*
 * Serializable description of one media message, holding a duration, a media type, a message type
 * and an Android content Uri, all set and read through plain accessors. Every int starts at 0 and
 * the Uri starts as null until its setter runs.
 */
package com.app.sytetix.appbeans;

import android.net.Uri;

import java.io.Serializable;

public final class FbIMImageMsg implements Serializable {
    private int duration;

    private int media_type;

    private int type;
    private Uri uri;

    public final int getDuration() {
        return this.duration;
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

    public final void setDuration(int duration) {
        this.duration = duration;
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
