/*
 * Serializable pairing of a list of IM user id strings with one int online value; the list starts
 * as null.
 */
package com.app.sytetix.appbeans;

import java.io.Serializable;
import java.util.ArrayList;

public final class UserOnlineUpdateEntity implements Serializable {
    private ArrayList<String> im_uids;
    private int online;

    public final ArrayList<String> getIm_uids() {
        return this.im_uids;
    }

    public final int getOnline() {
        return this.online;
    }

    public final void setIm_uids(ArrayList<String> im_uids) {
        this.im_uids = im_uids;
    }

    public final void setOnline(int online) {
        this.online = online;
    }
}
