/*
 * Event that carries one string, desiresIds, given at construction; a setter can replace it later,
 * and null is not rejected.
 */
package com.dalravia.lib.common.appevents;

public final class EventProfileUpdate {
    private String desiresIds;

    public EventProfileUpdate(String desiresIds) {
        this.desiresIds = desiresIds;
    }

    public final String getDesiresIds() {
        return desiresIds;
    }

    public final void setDesiresIds(String desiresIds) {
        this.desiresIds = desiresIds;
    }

}
