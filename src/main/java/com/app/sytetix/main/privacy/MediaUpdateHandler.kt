/*
 * Treats each emitted entity as a finished upload, passing it to updateMediaItem with success so
 * the matching row takes the server id.
 */
package com.app.sytetix.main.privacy

import com.dalravia.lib.common.comentity.FbMediaEntity

internal class MediaUpdateHandler(
    activity: UserPrivacyListActivity,
) : Function1<FbMediaEntity?, Unit> {
    private val activity = activity
    override fun invoke(event: FbMediaEntity?) {
        UserPrivacyListActivity.updateMediaItem(
            activity = activity,
            data = event!!,
            success = true,
        )
    }
}
