/*
 * Builds and posts a system notification for incoming IM messages whose content is a
 * SysActionFbMsg. It runs only when AppConfigManager.configFlagEnabled is set and the IM kit's
 * configured notification interceptor lets the message through. The content JSON is parsed with
 * Gson into a SysPushFbEntity, and its pushType picks the title, the formatted text, an optional
 * route action and side effects. The route action is serialized into an Intent extra aimed at the
 * main activity, and the Intent is wrapped in a PendingIntent numbered from the shared requestCode
 * counter. Unparseable content or any other push type shows nothing.
 */
package app.chat.notice

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.codes.FbImMsgTxEntity
import app.main.tabs.NavControllerFinder
import com.app.sytetix.appbeans.FbImChatIntent
import com.app.sytetix.appbeans.events.UIEventLikeBack
import com.app.sytetix.imchat.msginfo.SysActionFbMsg
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.SysPushFbEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.notification.NotificationUtil
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Message
import io.rong.push.notification.RongNotificationHelper

/**
 * 系统推送消息的通知展示
 */
object PushNotificationHandler {

    /**
     * 显示通知
     */
    @JvmStatic
    fun showNotification(message: Message?) {
        // Nothing happens when the flag is off or the message is null.
        if (AppConfigManager.configFlagEnabled) {
            if (message != null) {
                // Only SysActionFbMsg content is handled; any other content returns without
                // notifying.
                if (message.content == null || message.content !is SysActionFbMsg) {
                    return
                }
                // 局部 intercept
                val inter = RongConfigCenter.notificationConfig().interceptor
                // The interceptor is read again from the config; when it reports the message as
                // intercepted, no notification is built.
                if (inter != null &&
                    RongConfigCenter.notificationConfig().interceptor
                        .isNotificationIntercepted(message)
                ) {
                    return
                }

                // 正常展示通知
                var title: String? = ""
                var content: String? = null
                var notifid = 0
                var action: RouteActionEntity? = null

                // The target activity is named by a string, so renaming that class without
                // updating this string leaves the notification pointing at a missing component.
                val intent = Intent()
                val clsName = "com.app.sytetix.main.MainActivity"
                intent.setClassName(AppFbContext.getContext(), clsName)

                //通知消息
                notifid =
                    RongNotificationHelper.getNotificationId(message.uId);

                val sysWlmMsg = message.content as SysActionFbMsg
                val json = sysWlmMsg.getContent()
                var sysWlmPushFbEntity: SysPushFbEntity? = null
                // Parse failures are swallowed and leave the entity null, which makes the method
                // return below without a notification.
                try {
                    val type = object : TypeToken<SysPushFbEntity?>() {}.type
                    sysWlmPushFbEntity = Gson().fromJson<SysPushFbEntity>(json, type)
                } catch (e: java.lang.Exception) {
                }

                // The url starts as the push's avatar and falls back to the sender's portrait from
                // the IM user cache when empty. The nickname falls back to the cached user name in
                // the same way, and either value can end up null when the user is not cached.
                var url: String? = ""
                if (sysWlmPushFbEntity != null) {
                    val sourceUser = RongUserInfoManager.getInstance()
                        .getUserInfo(sysWlmPushFbEntity.userId)
                    url = sysWlmPushFbEntity.avatarUrl
                    if (url.isEmpty()) {
                        url = sourceUser?.getPortraitUri()?.toString()
                    }
                    var nickname: String? = sysWlmPushFbEntity.nickname
                    if (nickname.isNullOrEmpty()) {
                        nickname = sourceUser?.name
                    }

                    // Visitor pushes take their title and content from string resources, insert
                    // the nickname into the format string, and route with code 18.
                    if (FbImMsgTxEntity.msg_lion == sysWlmPushFbEntity.pushType ||
                        FbImMsgTxEntity.msg_lion2 == sysWlmPushFbEntity.pushType
                    ) {
                        title = AppFbContext.getString(R.string.push_fbls_msg_visitor)
                        content = java.lang.String.format(
                            AppFbContext.getString(R.string.push_fbls_visitor_content),
                            nickname
                        )
                        action = RouteActionEntity(18)
                    } else if (FbImMsgTxEntity.msg_flag == sysWlmPushFbEntity.pushType) {
                        // For match pushes the action's param is serialized back to JSON and read
                        // as a second SysPushFbEntity. Its avatar, nickname and userId describe
                        // the matched user rather than the sender.
                        title = AppFbContext.getString(R.string.push_fbls_msg_match)
                        // 匹配对比
                        val params = sysWlmPushFbEntity.action
                        if (params != null) {
                            val param = params.param
                            if (param != null) {
                                val paramsStr: String = Gson().toJson(param)
                                if (paramsStr != null) {
                                    var matchEntity: SysPushFbEntity? = null
                                    try {
                                        val type = object : TypeToken<SysPushFbEntity?>() {}.type
                                        matchEntity = Gson().fromJson(paramsStr, type)
                                    } catch (e: java.lang.Exception) {
                                    }
                                    // If the param is absent or can't be parsed, the title is
                                    // still set but content and action stay null, so a
                                    // notification appears with no body and no route extra.
                                    if (matchEntity != null) {
                                        url = matchEntity.avatarUrl
                                        if (url.isEmpty()) {
                                            url = sourceUser?.getPortraitUri()?.toString()
                                        }
                                        nickname = matchEntity.nickname
                                        if (nickname.isEmpty()) {
                                            nickname = sourceUser?.name
                                        }
                                        content = java.lang.String.format(
                                            AppFbContext.getString(R.string.push_fbls_match_content),
                                            nickname
                                        )
                                        // With a non-empty matched userId, the action becomes code
                                        // 3 carrying an FbImChatIntent for that user. A
                                        // UIEventLikeBack for the same id is also posted on the Rx
                                        // bus while the notification is being built.
                                        if (matchEntity.userId.isNotEmpty()) {
                                            action = RouteActionEntity(3)
                                            // 跳转到私聊界面
                                            val param = FbImChatIntent()
                                            param.user_id = matchEntity.userId
                                            action.param = param
                                            SimpleFbRxBus.post(UIEventLikeBack(matchEntity.userId))
                                        }
                                    }
                                }
                            }
                        }
                    } else if (FbImMsgTxEntity.msg_wlm_item6 == sysWlmPushFbEntity.pushType) {
                        // Like pushes set the shared flagSix before building the notification and
                        // route with code 21.
                        NavControllerFinder.flagSix = true
                        title = AppFbContext.getString(R.string.push_fbls_msg_like)
                        content = java.lang.String.format(
                            AppFbContext.getString(R.string.push_fbls_wlm_content),
                            nickname
                        )
                        action = RouteActionEntity(21)
                    } else return
                } else return

                if (title.isNullOrEmpty()) { // 如果标题为空，不进行跳转，不扰民
                    return
                }

                if (action != null) {
                    // The route action travels as JSON in the "intentJsonParam" extra; with no
                    // action the main activity opens without that extra.
                    val intentParamJson: String = Gson().toJson(action)
                    intent.putExtra("intentJsonParam", intentParamJson)
                }

                // requestCode++ gives each PendingIntent its own request code, starting at 10000,
                // so FLAG_UPDATE_CURRENT doesn't replace the extras of an earlier pending
                // notification. FLAG_IMMUTABLE is added from API 23 on.
                NotificationUtil.getInstance().showNotification(
                    AppFbContext.getContext(),
                    title,
                    content,
                    PendingIntent.getActivity(
                        AppFbContext.getContext(),
                        requestCode++,
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    ),
                    notifid,
                    url as String?
                )
            }
        }
    }

    @JvmField
    var requestCode = 10000
}
