/*
 * Banner data that adds a long adStayTime, read by Gson from ad_stay_time and defaulting to 3 when
 * missing.
 */
package com.dalravia.lib.common.comentity;

import com.google.gson.annotations.SerializedName;

public class OpenFbADData extends BaseBannerData {
    @SerializedName("ad_stay_time")
    private long adStayTime = 3;

    public final long getAdStayTime() {
        return adStayTime;
    }

    public final void setAdStayTime(long stayTime) {
        adStayTime = stayTime;
    }
}
