/*
 * Handles a tap on a new-match row. When IM is locked for a non-VIP user, it builds an FbPayIntent
 * through reflection and routes a route action. Otherwise the Rong conversation-list listener gets
 * the first chance to consume the click. If the listener does not consume it, this opens the
 * sub-conversation list or the chat, then marks the user as no longer new.
 */
package app.newmatch

import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.push.ReflectionHelper
import app.res.isImLocked
import app.res.isVip
import com.app.sytetix.appbeans.FbImUserExtraEntity
import com.app.sytetix.appbeans.FbPayIntent
import com.google.gson.Gson
import io.rong.common.RLog
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.model.GatheredConversation
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.UserInfo

class NewMatchClickListener(
    private val view: View,
    private val conversation: BaseUiConversation,
    private val adapter: NewMatchAdapter,
    private val userInfo: UserInfo?,
    private val extraEntity: FbImUserExtraEntity?
) :
    View.OnClickListener {
    override fun onClick(v: View) {

        // The context is taken from the bound row view; the adapter sets this listener on that
        // same itemView.
        val context = view.context

        if (isImLocked() && !isVip()) {
            // 跳转支付页
            val routeAction = RouteActionEntity(1006)
            // The private no-arg constructor is made accessible and handed to
            // ReflectionHelper.newInstance with routeAction. The result is then cast to
            // FbPayIntent, and the cast throws if another type comes back.
            val constructor = FbPayIntent::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            val payIntent = ReflectionHelper.newInstance(
                constructor,
                arrayOfNulls<Any>(0),
                "null cannot be cast to non-null type kotlin.Any",
                routeAction
            ) as FbPayIntent
            payIntent.type = 0
            payIntent.event_from = 38
            // The !! throws NullPointerException when no route parser is registered.
            AppFbContext.getRouteParser()!!.parserRouteAction(context, routeAction)

        } else {
            val listener = RongConfigCenter.conversationListConfig().listener
            // When the app listener returns true, both the default navigation and the new-tag
            // clearing are skipped.
            if (listener != null && listener.onConversationClick(
                    context,
                    v,
                    conversation
                )
            ) {
                RLog.d(adapter.tag, "ConversationList item click event has been intercepted by App.")
            } else {
                // When mCore is null, the code only logs an error, but the tag clearing and the
                // cache refresh below still run.
                if (conversation.mCore != null) {
                    if (conversation is GatheredConversation) {
                        RouteUtils.routeToSubConversationListActivity(
                            context,
                            conversation.mGatheredType,
                            conversation.mCore.conversationTitle
                        )
                    } else {
                        RouteUtils.routeToConversationActivity(context, conversation.conversationIdentifier)
                    }
                } else {
                    RLog.e(adapter.tag, "invalid conversation.")
                }

                // The tag is cleared only when the user info has a non-empty extra that parsed
                // into an entity. Rewriting the extra with showNewTag 0 means the next bind parses
                // 0 and hides the tag.
                if (userInfo!=null && userInfo.extra!=null && userInfo.extra.isNotEmpty() && extraEntity != null) {
                    extraEntity?.setShowNewTag(0)
                    userInfo.setExtra( Gson().toJson(extraEntity)?:"")
                }

                // This runs whether or not the extra was rewritten, and it pushes the user info
                // back to the Rong cache.
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
            }
        }
    }

}
