package com.app.sytetix.imchat

import app.res.userScopedKey
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.utils.SPUtils

/**
 * One round of the online-status polling: stores the query time (the next round is due an interval later)
 * and asks the server who is online; OnlineUsersCallback takes the answer.
 */
class OnlineUserPollTask : Runnable {
    override fun run() {
        SPUtils.put(AppFbContext.context, userScopedKey("keyOnlineQueryTime"), System.currentTimeMillis())
        CommonRepository.queryOnlineUser(OnlineUsersCallback)
    }
}
