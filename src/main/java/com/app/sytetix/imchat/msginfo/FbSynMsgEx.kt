/*
 * Turns a sync message into a typed notification and applies it. The JSON must contain "event" and
 * "data". The event name chooses a class from the registry, and "data" is parsed into that class.
 * Online updates go to the online helper. Intimacy updates rewrite the cached user's extra JSON.
 * Global updates change the loaded polling interval. Every other type is posted on the Rx bus.
 */
package com.app.sytetix.imchat.msginfo

import app.chat.ui.NotifyTypeRegistry
import com.app.sytetix.appbeans.FbImUserExtraEntity
import com.app.sytetix.appbeans.GlobalNotifyEntity
import com.app.sytetix.appbeans.LoveNotifyFbEntity
import com.app.sytetix.appbeans.UserOnlineUpdateEntity
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.GsonUtil
import com.google.gson.Gson
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Message
import org.json.JSONException
import org.json.JSONObject

/**
 * 解析同步消息数据
 */
@Throws(JSONException::class)
fun Message.parseDataSynMsg() {
    // Throws ClassCastException if the content is any other message type, and JSONException if the
    // content is not valid JSON.
    val dataSyn = (content as DataFbSynMsg)
    val msgJson = JSONObject(dataSyn.getContent())
    // Without an "event" key the message is ignored.
    if (msgJson.has("event")) {
        val dataObj = msgJson.getString("data")
        val notifyEvent =
            GsonUtil.fromJson(dataObj, NotifyTypeRegistry.typeToClass[msgJson.getString("event")])
        // A null result from parsing, for example an unregistered event name, falls into the empty
        // branch and is dropped.
        when (notifyEvent) {
            null -> {
            }

            is UserOnlineUpdateEntity -> {
                UserOnlineFbHelper.notifyOnlineUsers(notifyEvent.im_uids, notifyEvent.online)
            }

            is LoveNotifyFbEntity -> {
                // The user-info lookup may return null. In that case the apply block is skipped,
                // but the also block below still runs with null.
                RongUserInfoManager.getInstance().getUserInfo(notifyEvent.im_uid)?.apply {
                    if (!extra.isNullOrEmpty()) {
                        val extraEntity = GsonUtil.fromJson(
                            extra,
                            FbImUserExtraEntity::class.java
                        )?.apply {
                            //同步状态改为亲密用户
                            this.confidant = 1
                        }
                        val gson = Gson()
                        // If the extra cannot be parsed, it is replaced by an empty JSON object,
                        // so the confidant flag is lost for that user.
                        extra = extraEntity?.let { gson.toJson(it) }
                            ?: gson.toJson(Any())
                    }
                }.also {
                    RongUserInfoManager.getInstance().refreshUserInfoCache(it)
                    SimpleFbRxBus.post(notifyEvent)
                }
            }

            is GlobalNotifyEntity -> {
                // The event is posted only when the interval actually changes. For example, an
                // incoming 30 against a stored 30 posts nothing.
                val globalConfigEntity = AppConfigManager.loadGlobalConfig()
                globalConfigEntity?.let {
                    if (it.onlineQueryInterval != notifyEvent.onlineQueryInterval) {
                        it.onlineQueryInterval = notifyEvent.onlineQueryInterval
                        SimpleFbRxBus.post(notifyEvent)
                    }
                }
            }

            else -> {
                SimpleFbRxBus.post(notifyEvent)
            }
        }
    }
}
