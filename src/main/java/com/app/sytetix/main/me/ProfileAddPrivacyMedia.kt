/*
 * Success callback for adding a private media item. It stores the server id on the local entity
 * and copies the local type and url onto the returned entity. It then publishes the local entity
 * to the view model and the returned one on the event bus.
 */
package com.app.sytetix.main.me

import com.dalravia.lib.common.appevents.UIEventFbSendAsPrivacy
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

internal class ProfileAddPrivacyMedia(
    private val data: FbMediaEntity,
    private val viewModel: ProfileFbViewModel,
) : (FbMediaEntity) -> Unit{
    override fun invoke(addMediaEntity: FbMediaEntity) {  //上传成功的媒体entity
        data.addSrvId = addMediaEntity.id
        addMediaEntity.type = data.type
        addMediaEntity.url = data.url
        viewModel.privacyMediaAdded.setValue(data)
        SimpleFbRxBus.post( UIEventFbSendAsPrivacy().apply {
            type = 10013
            mediaEntity = addMediaEntity
        })
    }
}
