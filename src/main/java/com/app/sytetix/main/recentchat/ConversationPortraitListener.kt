/*
 * Handles gestures in the conversation list. A portrait tap builds a route action that carries a
 * UserEntity for the tapped target id and passes it to the app route parser. Every other gesture
 * returns false, so this listener leaves it unhandled.
 */
package com.app.sytetix.main.recentchat

import android.content.Context
import android.view.View
import app.push.ReflectionHelper
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import io.rong.imkit.config.ConversationListBehaviorListener
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imlib.model.Conversation.ConversationType

class ConversationPortraitListener : ConversationListBehaviorListener {
    override fun onConversationPortraitClick(
        context: Context?,
        conversationType: ConversationType?,
        targetId: String?
    ): Boolean {
        if (context != null) {
            // The UserEntity is created through ReflectionHelper after its no-argument constructor
            // is made accessible, and the new route entity is passed as the helper's last
            // argument. Its userId falls back to an empty string when targetId is null.
            val routeEntity = RouteActionEntity(8).also {
                // 反射创建 UserEntity 并设置目标用户 id
                (ReflectionHelper.newInstance(
                    UserEntity::class.java.getDeclaredConstructor().apply { isAccessible = true },
                    arrayOf<Any>(),
                    "null cannot be cast to non-null type kotlin.Any",
                    it
                ) as UserEntity).apply { userId = targetId ?: "" }
            }
            AppFbContext.routeParser.parserRouteAction(context, routeEntity)
        }
        // Returns true even when context is null and nothing is routed, so the tap is reported as
        // handled either way.
        return true
    }

    override fun onConversationPortraitLongClick(
        context: Context?,
        conversationType: ConversationType?,
        targetId: String?
    ): Boolean {
        return false
    }

    override fun onConversationLongClick(context: Context?, view: View?, conversation: BaseUiConversation?): Boolean {
        return false
    }

    override fun onConversationClick(context: Context?, view: View?, conversation: BaseUiConversation?): Boolean {
        return false
    }
}
