/*
 * Serializable, non-final holder for a list of LikesUserEntity that Gson fills from the JSON key
 * list.
 */
package com.app.sytetix.appbeans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MixDataEntity implements Serializable {
    /**
     * Maps the JSON name list onto likeUserList; the field stays null when the key is absent.
     */
    @SerializedName("list")

    private ArrayList<LikesUserEntity> likeUserList;

    public final ArrayList<LikesUserEntity> getLikeUserList() {
        return this.likeUserList;
    }

    public final void setLikeUserList(ArrayList<LikesUserEntity> likeUserList) {
        this.likeUserList = likeUserList;
    }
}
