package com.app.sytetix.main.me

import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.ReportIntent
import com.dalravia.lib.common.routebase.bean.RouteActionEntity

/** The "Report" entry of another user's page menu: the report sheet (route 1005) for that user. */
class ReportMenuAction(private val activity: OtherPageFbActivity) : () -> Unit {
    override fun invoke() {
        val user = activity.userEntity ?: return
        val routeAction = RouteActionEntity(1005)
        routeAction.param = ReportIntent().apply {
            toUserId = user.userId
            from = activity.fromType
        }
        AppFbContext.getRouteParser()!!.parserRouteAction(activity, routeAction)
    }
}
