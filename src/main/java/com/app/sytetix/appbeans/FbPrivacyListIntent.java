/*
 * Serializable wrapper carrying a single int request code, read and written through plain
 * accessors.
 */
package com.app.sytetix.appbeans;

import java.io.Serializable;

public final class FbPrivacyListIntent implements Serializable {
    private int request_code;

    public final int getRequest_code() {
        return this.request_code;
    }

    public final void setRequest_code(int request_code) {
        this.request_code = request_code;
    }
}
