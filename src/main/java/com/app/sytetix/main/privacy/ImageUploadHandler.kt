/*
 * Settles one upload result for this screen. Events whose upload data is not an FbMediaEntity are
 * ignored. An empty or null url shows a failure toast and removes the row. Otherwise the url is
 * stored on the entity and the view model records it.
 */
package com.app.sytetix.main.privacy

import com.app.cryptosignal.R
import com.dalravia.lib.common.appevents.EventImageUpLoad
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.utils.ToastUtils

internal class ImageUploadHandler(
    activity: UserPrivacyListActivity,
) : Function1<EventImageUpLoad, Unit> {
    private val activity = activity
    override fun invoke(event: EventImageUpLoad) {
        val media = event.uploadBean?.data as? FbMediaEntity ?: return
        val activity1 = activity
        if (event.url.isNullOrEmpty()) {
            ToastUtils.showToast(R.string.upload_fbls_fail)
            UserPrivacyListActivity.updateMediaItem(
                activity = activity1,
                data = media,
                success = false,
            )
        } else {
            media.url = event.url ?: ""
            activity1.getViewModel()?.addPrivacyMedia(media)
        }
    }
}
