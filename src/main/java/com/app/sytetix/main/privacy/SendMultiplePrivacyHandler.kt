/*
 * Finishes the activity when a send-multiple event arrives, returning the picked photos and videos
 * as two JSON extras; the empty string is unused in multiple mode.
 */
package com.app.sytetix.main.privacy

import com.dalravia.lib.common.appevents.EventFbSendMultiplePrivacy

internal class SendMultiplePrivacyHandler(
    activity: UserPrivacyListActivity,
) : Function1<EventFbSendMultiplePrivacy, Unit> {
    private val activity = activity
    override fun invoke(event: EventFbSendMultiplePrivacy) {
        activity.returnResult(
            jsonString = "",
            isMultiple = true,
        )
    }
}
