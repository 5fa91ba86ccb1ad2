package com.app.sytetix.imchat

import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.utils.SPUtils
import app.res.userScopedKey

/**
 * One run of UserOnlineFbHelper's polling: notes the query time (the next run is measured from it) and
 * asks the server which of the users known to be online still are; those that are get announced again.
 */
class OnlineUserPollTask : Runnable {
    override fun run() {
        SPUtils.put(AppFbContext.context, userScopedKey("keyOnlineQueryTime"), System.currentTimeMillis())
        val ids = UserOnlineFbHelper.onlineUsers.keys.joinToString(",")
        if (ids.isEmpty()) return
        CommonRepository.queryOnlineIds(ids) { success, onlineIds ->
            if (success) UserOnlineFbHelper.notifyOnlineUsers(onlineIds, 1)
        }
    }
}
