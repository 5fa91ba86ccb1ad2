/*
 * Serializable banner holding a cover string, an int id and a float aspect ratio. Gson fills
 * aspectRatio from the JSON key height_ratio.
 */
package com.dalravia.lib.common.comentity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MixBannerEntity implements Serializable {
    /**
     * Gson reads and writes this field under height_ratio, not aspectRatio; when the key is
     * absent, 2.8 remains.
     */
    @SerializedName("height_ratio")
    private float aspectRatio = 2.8f;
    private String cover;
    private int id;

    public final float getAspectRatio() {
        return aspectRatio;
    }

    public final String getCover() {
        return cover;
    }

    public final int getId() {
        return id;
    }

    public final void setAspectRatio(float ratio) {
        aspectRatio = ratio;
    }

    public final void setCover(String coverUrl) {
        cover = coverUrl;
    }

    public final void setId(int bannerId) {
        id = bannerId;
    }
}
