/*
 * Reacts to UIEventFbSendAsPrivacy events by their numeric type and ignores any other type. Type
 * 10010 asks the profile view model to recheck privacy authorization. Type 10012 resolves the
 * event's Uri string to a file path and hands it, with its mime type, to the upload service. Type
 * 10013 is answered by posting a new type 10014 event on SimpleFbRxBus.
 */
package com.app.sytetix.imchat

import android.net.Uri
import com.dalravia.lib.common.appevents.UIEventFbSendAsPrivacy
import com.dalravia.lib.common.comentity.UpLoadImageBean
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.fileload.upload.UploadImageImpl
import com.dalravia.lib.common.utils.AlbumUtil
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import UploadHelperHolder

internal class ChatFragmentInitPhotoAsPrivacyLambda1(private val chatFragment: ChatFragment) : Lambda<Unit>(1), Function1<UIEventFbSendAsPrivacy, Unit> {
    override fun invoke(uiEventFbSendAsPrivacy: UIEventFbSendAsPrivacy) {
        when (uiEventFbSendAsPrivacy.type) {
            10010 -> {
                //重新请求一下更新状态
                chatFragment.profileViewModel().checkPrivacyAuthor()
            }
            // The fragment must be attached here, because context!! throws when it is null.
            10012 -> {
                //上传照片/视频
                UploadHelperHolder.UploadService.upload(
                    UploadImageImpl.instance,
                    AlbumUtil.getPath(chatFragment.context!!, Uri.parse(uiEventFbSendAsPrivacy.privacyPath)),
                    UpLoadImageBean(uiEventFbSendAsPrivacy.mime_type),
                    4
                )
            }
            10013 -> {
                // Both branches post type 10014, and the only difference is that a non-null media
                // entity is copied onto the new event, while a null one leaves the field at its
                // default.
                if (uiEventFbSendAsPrivacy.mediaEntity != null) {
                    SimpleFbRxBus.post(UIEventFbSendAsPrivacy().apply {
                        type = 10014
                        mediaEntity = uiEventFbSendAsPrivacy.mediaEntity
                    })
                } else {
                    SimpleFbRxBus.post(UIEventFbSendAsPrivacy().apply {
                        type = 10014
                    })
                }
            }
        }
    }
}
