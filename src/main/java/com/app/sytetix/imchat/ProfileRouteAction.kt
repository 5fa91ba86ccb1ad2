/*
 * Opens the chat partner's profile: it builds a UserEntity through ReflectionHelper together with
 * route action 8, sets its userId and routes from the activity.
 */
package com.app.sytetix.imchat

import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.UserEntity
import app.push.ReflectionHelper

class ProfileRouteAction(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        val entity = RouteActionEntity(8)
        val constructor = UserEntity::class.java.getDeclaredConstructor()
        constructor.isAccessible = true
        val user = ReflectionHelper.newInstance(
            constructor, arrayOf<Any>(), "null cannot be cast to non-null type kotlin.Any", entity
        ) as UserEntity
        // A null target id is sent as an empty string; a null route parser makes the call throw.
        user.userId = activity.targetId.orEmpty()
        AppFbContext.routeParser!!.parserRouteAction(activity, entity)
    }
}
