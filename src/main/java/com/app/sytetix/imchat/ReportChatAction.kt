/*
 * Opens the report flow for the chat partner: a ReportIntent built through ReflectionHelper
 * together with route action 1005 receives the target id and the chat origin before the entity is
 * routed.
 */
package com.app.sytetix.imchat

import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.codes.FbMediaTypes
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.ReportIntent
import app.push.ReflectionHelper

class ReportChatAction(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        val entity = RouteActionEntity(1005)
        val constructor = ReportIntent::class.java.getDeclaredConstructor()
        constructor.isAccessible = true
        val intent = ReflectionHelper.newInstance(
            constructor, arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", entity
        ) as ReportIntent
        // A null targetId is sent as an empty string, and the report is marked as coming from
        // chat.
        intent.toUserId = activity.targetId.orEmpty()
        intent.from = FbMediaTypes.FROM_CHAT
        AppFbContext.routeParser!!.parserRouteAction(activity, entity)
    }
}
