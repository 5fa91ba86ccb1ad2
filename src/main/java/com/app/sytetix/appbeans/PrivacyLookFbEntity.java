/*
 * Serializable record with a long delTime, an int setImExt and an int status, filled by Gson.
 */
package com.app.sytetix.appbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PrivacyLookFbEntity implements Serializable {
    /**
     * The JSON keys del_time and set_ext map onto delTime and setImExt; status keeps its own name
     * as its key.
     */
    @SerializedName("del_time")

    private long delTime;
    @SerializedName("set_ext")

    private int setImExt;

    private int status;

    public final long getDelTime() {
        return this.delTime;
    }

    public final int getSetImExt() {
        return this.setImExt;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setDelTime(long delTime) {
        this.delTime = delTime;
    }

    public final void setSetImExt(int setImExt) {
        this.setImExt = setImExt;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
