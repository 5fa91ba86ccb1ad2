/*
 * Treats each entity emitted on the observed LiveData as a failed upload, passing it to
 * updateMediaItem so its row is dropped.
 */
package com.app.sytetix.main.privacy

import com.dalravia.lib.common.comentity.FbMediaEntity

internal class MediaRemoveHandler(
    activity: UserPrivacyListActivity,
) : Function1<FbMediaEntity?, Unit> {
    private val activity = activity
    override fun invoke(event: FbMediaEntity?) {
        UserPrivacyListActivity.updateMediaItem(
            activity = activity,
            data = event!!,
            success = false,
        )
    }
}
