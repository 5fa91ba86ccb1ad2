/*
 * Handles upload-finished events, skipping any whose isPrivacyPageUpload is 1. A null or empty url
 * posts a type 10014 event with no media; otherwise the uploaded file is added as privacy media
 * through the profile view model.
 */
package com.app.sytetix.imchat

import com.dalravia.lib.common.appevents.EventImageUpLoad
import com.dalravia.lib.common.appevents.UIEventFbSendAsPrivacy
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ChatFragmentInitPhotoAsPrivacyLambda2(private val chatFragment: ChatFragment) : Lambda<Unit>(1), Function1<EventImageUpLoad, Unit> {
    override fun invoke(eventImageUpLoad: EventImageUpLoad) {
        if (eventImageUpLoad.isPrivacyPageUpload != 1) {
            if (eventImageUpLoad.url.isNullOrEmpty()) {
                SimpleFbRxBus.post(
                    UIEventFbSendAsPrivacy().apply {
                        type = 10014
                    }
                )
            } else {
                chatFragment.profileViewModel().addPrivacyMedia(FbMediaEntity().apply {
                    url = eventImageUpLoad.url?:""
                    // For example, "video/mp4" gives 1 and "image/jpeg" gives 0, and a null
                    // uploadBean or type throws here.
                    type = if (eventImageUpLoad.uploadBean?.type!!.contains("video")) 1 else 0
                })
            }
        }
    }
}
