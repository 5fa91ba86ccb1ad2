/*
 * Handles the say-hi result for one user. On success it posts a UIEventFbFlashChat for userId on
 * SimpleFbRxBus and returns the message, or an empty string if it is null. On failure it throws
 * FbApiException and posts nothing.
 */
package com.app.sytetix.appapi

import com.app.sytetix.appbeans.events.UIEventFbFlashChat
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

/**
 * 发送打招呼消息
 *
 * @property userId 打招呼的用户ID
 */
internal class FbAppRepositorySayHiMsg1(
    private val userId: String
) : Function1<HttpResult<Any>, String> {
    override fun invoke(result: HttpResult<Any>): String {
        if (result.isSuccessful) {
            val bus = SimpleFbRxBus.bus
            val event = UIEventFbFlashChat(userId)
            SimpleFbRxBus.post(event)
        }
        // isSuccessful is checked a second time, so the event has already been posted before the
        // message is returned.
        return if (!result.isSuccessful) {
            val msg = result.msg
            val code = result.code
            throw FbApiException(code, msg.orEmpty())
        } else {
            result.msg.orEmpty()
        }
    }
}
