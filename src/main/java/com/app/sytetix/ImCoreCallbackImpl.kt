package com.app.sytetix

import android.app.Application
import app.chat.notice.ThrottlingNotificationInterceptor
import app.chat.ui.ConnectCallbackLogger
import app.chat.ui.GlidePortraitEngine
import app.res.getUser
import com.app.sytetix.imchat.IMFbCore
import com.app.sytetix.imchat.msginfo.DataFbSynMsg
import com.app.sytetix.imchat.msginfo.FbConnectMsg
import com.app.sytetix.imchat.msginfo.PrivacyAlbumFbMsg
import com.app.sytetix.imchat.msginfo.PrivacyMultipleFbMsg
import com.app.sytetix.imchat.msginfo.PublicAlbumFbMsg
import com.app.sytetix.imchat.msginfo.SysActionFbMsg
import com.app.sytetix.imchat.view.TextMsgItemFbProvider
import com.dalravia.lib.common.AppFbContext
import imcore.IImSessionCallback
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imlib.RongIMClient

/**
 * The IM session hook that AppConfigManager installs. On login the IM SDK is set up once (the app's message
 * types, chat row providers, portrait engine and notification interceptor and the app's message listener (IMFbCore) registered; the tree has no IM app key, so none is given) and connected with the user's IM token;
 * logout closes the IM session.
 */
object ImCoreCallbackImpl : IImSessionCallback {
    override fun onLogin() {
        if (!IMCenter.getInstance().isInitialized) {
            IMCenter.init(AppFbContext.context as Application, "", false)
            listOf(
                SysActionFbMsg::class.java, DataFbSynMsg::class.java, FbConnectMsg::class.java,
                PrivacyAlbumFbMsg::class.java, PrivacyMultipleFbMsg::class.java, PublicAlbumFbMsg::class.java,
            ).forEach { RongIMClient.registerMessageType(it) }
            RongConfigCenter.conversationConfig().addMessageProvider(TextMsgItemFbProvider())
            RongConfigCenter.featureConfig().kitImageEngine = GlidePortraitEngine()
            RongConfigCenter.notificationConfig().interceptor = ThrottlingNotificationInterceptor()
            RongIMClient.addOnReceiveMessageListener(IMFbCore.OnReceiveMessageListener())
        }
        RongIMClient.connect(getUser().ImToken, ConnectCallbackLogger())
    }

    override fun onLogout() {
        RongIM.getInstance().logout()
    }
}
