/*
 * Handles taps on push notice views, and the type given to the constructor decides what happens.
 * Type 0 treats first as a push entity and second as the floating bubble layout. It routes to a
 * page chosen by the push type, then removes the floating view. Any other type passes first and
 * second to OtherPageFbActivity.checkPrivacyImgAndOpen as an activity and a nullable user. The
 * casts on the stored Any? values are checked only when a click arrives, so the creator must pair
 * type with matching objects.
 */
package app.chat.notice

import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.codes.FbImMsgTxEntity
import app.push.ReflectionHelper
import app.res.isImLocked
import app.res.isVip
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.imchat.notification.FloatNoticeFbWindow
import com.app.sytetix.main.me.OtherPageFbActivity
import com.dalravia.lib.common.comentity.SysPushFbEntity
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.utils.FbDoubleUtils
import com.dalravia.lib.common.views.GestureTranslateLayout
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

/**
 * 推送点击处理
 * 不同业务对应不同处理
 */
class PushActionClickListener(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // 跳转对应的消息界面
            0 -> {
                // These casts throw ClassCastException if first or second has another type, and a
                // null first also fails because the cast target is non-null.
                val mSysWlmPushFbEntity = first as SysPushFbEntity
                val animaViewBubble = second as GestureTranslateLayout
                // isFastDoubleClick
                if (FbDoubleUtils.isFastDoubleClick()) {
                    return
                }
                // When the session's retryCount is exactly 3 the click is ignored entirely,
                // including bubble removal; values such as 2 or 4 pass.
                if (UserSessionManager.retryCount == 3) {
                    return
                }
                // 前往不同页面
                if (FbImMsgTxEntity.msg_lion == mSysWlmPushFbEntity.pushType ||
                    FbImMsgTxEntity.msg_lion2 == mSysWlmPushFbEntity.pushType
                ) {
                    // Both visitor push types route through the app's route parser with action
                    // code 18, using the bubble view's context; the !! throws if no parser is set.
                    val context = animaViewBubble.context
                    val routeAction = RouteActionEntity(18)
                    if (context != null) {
                        AppFbContext.getRouteParser()!!.parserRouteAction(
                            context,
                            routeAction
                        )
                    }

                } else if (FbImMsgTxEntity.msg_wlm_item_vlvc == mSysWlmPushFbEntity.pushType) {
                    val context = animaViewBubble.context
                    val isImLocked = isImLocked()
                    val isVipUser = isVip()
                    // Only a locked IM state for a non-VIP user leads to the pay route; locked
                    // with VIP, or unlocked, falls through to the private chat.
                    if (isImLocked && !isVipUser) {
                        val routeAction = RouteActionEntity(1006)
                        // FbPayIntent is built through its no-arg declared constructor via
                        // ReflectionHelper, then given type 0 and event_from 39 before routing
                        // with code 1006.
                        val declaredConstructor = FbPayIntent::class.java.getDeclaredConstructor()
                        declaredConstructor.isAccessible = true
                        val mFbPayIntent =
                            ReflectionHelper.newInstance(
                                declaredConstructor,
                                arrayOf<Any?>(),
                                "null cannot be cast to non-null type kotlin.Any",
                                routeAction
                            ) as FbPayIntent
                        mFbPayIntent.type = 0
                        mFbPayIntent.event_from = 39
                        AppFbContext.getRouteParser()!!.parserRouteAction(
                            context,
                            routeAction
                        );
                        // Returning here skips the bubble removal at the end of this branch, so
                        // the floating view stays up after the pay route.
                        return;
                    }

                    // Opens a private conversation with the push sender's userId, using the
                    // bubble's context.
                    RouteUtils.routeToConversationActivity(
                        animaViewBubble.context,
                        Conversation.ConversationType.PRIVATE,
                        mSysWlmPushFbEntity.userId
                    );
                }
                // 移除浮窗
                FloatNoticeFbWindow.removeFloatView(animaViewBubble, false)
            }
            else ->
                // 查看个人信息
                OtherPageFbActivity.checkPrivacyImgAndOpen(
                    first as OtherPageFbActivity,
                    second as UserEntity?
                )
        }
    }
}
