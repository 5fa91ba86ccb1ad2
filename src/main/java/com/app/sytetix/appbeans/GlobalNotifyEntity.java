/*
 * Serializable holder for one long that Gson reads from the JSON key interval.
 */
package com.app.sytetix.appbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GlobalNotifyEntity implements Serializable {
    /**
     * The JSON name interval maps onto the Java field onlineQueryInterval, so renaming the field
     * does not change the wire format.
     */
    @SerializedName("interval")

    private long onlineQueryInterval;

    public final long getOnlineQueryInterval() {
        return this.onlineQueryInterval;
    }

    public final void setOnlineQueryInterval(long onlineQueryInterval) {
        this.onlineQueryInterval = onlineQueryInterval;
    }
}
