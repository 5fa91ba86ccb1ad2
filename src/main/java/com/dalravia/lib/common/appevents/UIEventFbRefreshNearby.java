package com.dalravia.lib.common.appevents;

/**
 * Posted when the location reply changed what "nearby" means; names the page that asked, if any.
 */
public final class UIEventFbRefreshNearby {
    /** The tag of the list page that asked for the refresh; null when none did. */
    public String fromFragmentTag;
}
