package com.app.sytetix

import android.app.Application
import app.chat.notice.ThrottlingNotificationInterceptor
import app.chat.plugin.PhotoPluginModule
import app.chat.ui.ConnectCallbackLogger
import app.chat.ui.GlidePortraitEngine
import app.chat.ui.ImUserInfoProvider
import app.res.getUser
import app.res.isLoginValid
import com.app.sytetix.imchat.ChatActivity
import com.app.sytetix.imchat.IMFbCore
import com.app.sytetix.imchat.chatpicview.FbImageActivity
import com.app.sytetix.imchat.msginfo.DataFbSynMsg
import com.app.sytetix.imchat.msginfo.FbConnectMsg
import com.app.sytetix.imchat.msginfo.PrivacyAlbumFbMsg
import com.app.sytetix.imchat.msginfo.PrivacyMultipleFbMsg
import com.app.sytetix.imchat.msginfo.PublicAlbumFbMsg
import com.app.sytetix.imchat.msginfo.SysActionFbMsg
import com.app.sytetix.imchat.chatext.FbPrivacyPlugin
import com.app.sytetix.imchat.view.ConnectFbProvider
import com.app.sytetix.imchat.view.PrivacyAlbumFbProvider
import com.app.sytetix.imchat.view.PrivacyMultipleFbProvider
import com.app.sytetix.imchat.view.TextMsgItemFbProvider
import com.dalravia.lib.common.AppFbContext
import imcore.IImSessionCallback
import io.rong.imkit.IMCenter
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient

/**
 * The IM session hook that AppConfigManager installs at the app's start. Installing it sets the IM SDK up once (the
 * app's message types, chat row providers, the photo plugin of the input bar, portrait engine, notification interceptor, user-info provider, the app's
 * message listener (IMFbCore), ChatActivity as the chat screen and FbImageActivity as the picture/video viewer; the tree has no IM app key, so none is given) and
 * connects a user who is still logged in; login connects with the user's IM token, logout closes the IM session
 * and signs Firebase out (UserSessionManager.logout2).
 */
object ImCoreCallbackImpl : IImSessionCallback {
    init {
        IMCenter.init(AppFbContext.context as Application, "", false)
        listOf(
            SysActionFbMsg::class.java, DataFbSynMsg::class.java, FbConnectMsg::class.java,
            PrivacyAlbumFbMsg::class.java, PrivacyMultipleFbMsg::class.java, PublicAlbumFbMsg::class.java,
        ).forEach { RongIMClient.registerMessageType(it) }
        RongConfigCenter.conversationConfig().addMessageProvider(TextMsgItemFbProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(PrivacyAlbumFbProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(PrivacyMultipleFbProvider())
        RongExtensionManager.getInstance().pluginModules.add(PhotoPluginModule())
        RongExtensionManager.getInstance().pluginModules.add(FbPrivacyPlugin())
        RongConfigCenter.conversationConfig().addMessageProvider(ConnectFbProvider())
        RongConfigCenter.featureConfig().kitImageEngine = GlidePortraitEngine()
        RongConfigCenter.notificationConfig().interceptor = ThrottlingNotificationInterceptor()
        RongUserInfoManager.getInstance().setUserInfoProvider(ImUserInfoProvider(IMFbCore.getInstance()))
        RongIMClient.addOnReceiveMessageListener(IMFbCore.OnReceiveMessageListener())
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ChatActivity::class.java)
        RouteUtils.registerActivity(RouteUtils.RongActivityType.PicturePagerActivity, FbImageActivity::class.java)
        if (isLoginValid(getUser())) onLogin()
    }

    override fun onLogin() {
        RongIMClient.connect(getUser().ImToken, ConnectCallbackLogger())
    }

    override fun onLogout() {
        UserSessionManager.INSTANCE.logout2()
    }
}
