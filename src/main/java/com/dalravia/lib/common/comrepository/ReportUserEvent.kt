/*
 * Completes a user report: toasts the server message, then posts a report-callback event on the
 * bus carrying toUserId.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.appevents.UIEventReportCallback
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.ToastUtils

internal class ReportUserEvent(
    private val toUserId: String,
) : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtils.showToast(message)
        SimpleFbRxBus.post(UIEventReportCallback(toUserId))
    }
}
