package com.app.sytetix.main.likes

import com.dalravia.lib.common.appevents.UIEventReportCallback

/**
 * Reported callback monitoring
 */
class ReportCallbackListener(private val fragment: LikeFragment) :
    Function1<UIEventReportCallback, Unit> {
    /**
     * The reported user is removed from this list. Unlike the pass and like listeners, the counts
     * are not re-queried.
     */
    override fun invoke(reportCallback: UIEventReportCallback) {
        // Remove data by user Id
        LikeFragment.removeUserById(fragment, reportCallback.userId)
    }
}
