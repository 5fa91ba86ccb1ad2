/*
 * Serializable cell model for one profile photo, holding an index, a private flag, a MIME type, a
 * type and a URL.
 */
package com.app.sytetix.appbeans;

import java.io.Serializable;

public final class ProfilePhotoCellBean implements Serializable {
    /**
     * Starts at -1, while the other ints start at 0 and the strings start as null.
     */
    private int index = -1;
    /**
     * Its accessors are named is_private() and set_private, and both work with an int rather than
     * a boolean.
     */
    private int is_private;
    private String mime_type;
    private int type;
    private String url;

    public final int getIndex() {
        return this.index;
    }

    public final String getMime_type() {
        return this.mime_type;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int is_private() {
        return this.is_private;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void set_private(int is_private) {
        this.is_private = is_private;
    }
}
