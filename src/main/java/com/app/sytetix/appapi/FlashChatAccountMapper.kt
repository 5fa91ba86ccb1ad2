/*
 * Maps a flash chat account result to its message text, posting a flash chat event for the given
 * user when the call succeeded and throwing FbApiException otherwise.
 */
package com.app.sytetix.appapi

import com.app.sytetix.appbeans.events.UIEventFbFlashChat
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

internal class FlashChatAccountMapper(
    private val userId: String
) : (HttpResult<Any>) -> String {
    override fun invoke(result: HttpResult<Any>): String {
        if (result.isSuccessful()) {
            SimpleFbRxBus.post(UIEventFbFlashChat(userId))
        }
        if (!result.isSuccessful()) {
            throw FbApiException(result.code, result.msg.orEmpty())
        }
        return result.msg.orEmpty()
    }
}
