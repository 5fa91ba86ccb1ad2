/*
 * Handles two kinds of clicks, chosen by kind, and casts target and data to the types that kind
 * expects, so a mismatched pair throws ClassCastException. Kind 0 handles a tap on a floating IM
 * notification. If IM is locked and the user is not VIP, it routes to a pay action. Otherwise it
 * opens either the support screen or a private conversation with the sender, then removes the
 * floating view. Any other kind opens a send-flash dialog for a user, shown from another user's
 * page.
 */
package app.chat.notice

import android.view.View
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.codes.FbMediaTypes
import app.push.ReflectionHelper
import app.res.isImLocked
import app.res.isVip
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.appbeans.IMNotifyEntity
import com.app.sytetix.imchat.OnlineSupportFbActivity
import com.app.sytetix.imchat.notification.FloatNoticeFbWindow
import com.app.sytetix.main.me.OtherPageFbActivity
import com.app.sytetix.widgets.fbdialog.FbSendFlashDialog
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.utils.FbDoubleUtils
import com.dalravia.lib.common.views.GestureTranslateLayout
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

class NoticeClickListener(
    private val kind: Int,
    private val target: Any,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val view = target as GestureTranslateLayout
                val imNotify = data as IMNotifyEntity<*>
                // The tap is ignored when it follows too quickly after the previous one, or once
                // UserSessionManager.retryCount has reached exactly 3.
                if (FbDoubleUtils.isFastDoubleClick() || UserSessionManager.retryCount == 3) {
                    return
                }
                val context = view.context
                val imLocked = isImLocked()
                val vip = isVip()
                // Only a locked account without VIP is sent to payment. In that branch the
                // floating notice is not removed.
                if (imLocked && !vip) {
                    val routeAction = RouteActionEntity(1006)
                    // The constructor is looked up and made accessible before
                    // ReflectionHelper.newInstance uses it to build the FbPayIntent.
                    val declaredConstructor = FbPayIntent::class.java.getDeclaredConstructor()
                    declaredConstructor.isAccessible = true
                    // Creates the pay intent through its non-public constructor
                    val payIntent = ReflectionHelper.newInstance(
                        declaredConstructor,
                        arrayOf<Any?>(),
                        "null cannot be cast to non-null type kotlin.Any",
                        routeAction
                    ) as FbPayIntent
                    payIntent.type = 0
                    payIntent.event_from = 39
                    AppFbContext.getRouteParser()!!.parserRouteAction(context, routeAction)
                } else {
                    // A notice whose sender is the configured service account goes to the support
                    // screen instead of a chat.
                    if (imNotify.opUser?.userId == AppConfigManager.getServiceAccount()) {
                        // Route 23 is parsed only when the foreground activity is not already an
                        // OnlineSupportFbActivity, so an open support screen is left as it is.
                        if (AppFbContext.getCurrentActivity() as? OnlineSupportFbActivity == null) {
                            val supportContext = view.context
                            val routeAction = RouteActionEntity(23)
                            if (supportContext != null) {
                                AppFbContext.getRouteParser()!!.parserRouteAction(
                                    supportContext,
                                    routeAction
                                )
                            }
                        }
                    } else {
                        RouteUtils.routeToConversationActivity(
                            context,
                            Conversation.ConversationType.PRIVATE,
                            imNotify.opUser?.userId
                        )
                    }
                    // The floating view is dismissed after either route, whether support or
                    // conversation.
                    FloatNoticeFbWindow.removeFloatView(view, false)
                }
            }

            else -> {
                val userEntity = target as UserEntity
                val activity = data as OtherPageFbActivity

                if (FbDoubleUtils.isFastDoubleClick()) return

                // This mutates the caller's UserEntity before the dialog receives it, so the
                // change is visible to every other holder of that object.
                userEntity.from = FbMediaTypes.FROM_OTHER_PAGE
                val newInstance = FbSendFlashDialog(userEntity)
                val supportFragmentManager = activity.supportFragmentManager
                // The fragment tag is the literal text "javaClass", not a class name.
                newInstance.show(supportFragmentManager, "javaClass")
            }
        }
    }
}
