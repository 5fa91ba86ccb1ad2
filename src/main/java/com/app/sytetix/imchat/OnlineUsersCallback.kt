/*
 * Handles the result of an online-user query. On success it replaces UserOnlineFbHelper's whole
 * cache with the returned list, and a null list just empties it. It then saves the ids and posts a
 * refresh event. On failure the cache is left as it was.
 */
package com.app.sytetix.imchat

import com.dalravia.lib.common.appevents.RefreshOnlineFbUIEvent
import com.dalravia.lib.common.comentity.FbUserOnlineEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

object OnlineUsersCallback : (Boolean, ArrayList<FbUserOnlineEntity>?) -> Unit {

    override fun invoke(isSuccess: Boolean, onlineList: ArrayList<FbUserOnlineEntity>?) {
        if (isSuccess) {
            UserOnlineFbHelper.onlineUsers.clear()
            onlineList?.forEach {
                UserOnlineFbHelper.onlineUsers[it.userId] = it
            }
            UserOnlineFbHelper.saveOnlineUserIds()
            SimpleFbRxBus.post(RefreshOnlineFbUIEvent())
        }
    }
}
