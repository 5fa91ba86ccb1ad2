/*
 * Serializable set of six int values: flashchat, im_lock_type, like_cnt, privacyimage,
 * privacyvideo and vip. Each has a plain getter and setter, with no checks and no derived values.
 * ExploreFbEntity carries it as its rights.
 */
package com.dalravia.lib.common.comentity;

import java.io.Serializable;

public final class UserRightBean implements Serializable {
    /**
     * Like the five fields below, this starts at 0, and its setter stores any int unchanged; no
     * range is enforced.
     */
    private int flashchat;
    private int im_lock_type;
    private int like_cnt;
    private int privacyimage;
    private int privacyvideo;
    private int vip;

    public final int getFlashchat() {
        return flashchat;
    }

    public final int getIm_lock_type() {
        return im_lock_type;
    }

    public final int getLike_cnt() {
        return like_cnt;
    }

    public final int getPrivacyimage() {
        return privacyimage;
    }

    public final int getPrivacyvideo() {
        return privacyvideo;
    }

    public final int getVip() {
        return vip;
    }

    public final void setFlashchat(int value) {
        flashchat = value;
    }

    public final void setIm_lock_type(int value) {
        im_lock_type = value;
    }

    public final void setLike_cnt(int value) {
        like_cnt = value;
    }

    public final void setPrivacyimage(int value) {
        privacyimage = value;
    }

    public final void setPrivacyvideo(int value) {
        privacyvideo = value;
    }

    public final void setVip(int value) {
        vip = value;
    }
}
