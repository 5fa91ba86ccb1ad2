package com.dalravia.lib.common.appevents;

/**
 * Posted when the profile's hidden (incognito) state changes; carries the state it changed to.
 */
public final class UIEventFbLikeIsHide{
    /** Whether the profile is hidden (incognito) when the event is posted. */
    public final boolean isHide = app.res.UserSessionKt.isHidden();
}
