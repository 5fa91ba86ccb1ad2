/*
 * Turns an incoming IM `Message` into an in-app notification entity, or handles it on the spot and
 * returns null. System conversations carry a JSON payload in `SysActionFbMsg`. Depending on its
 * `pushType` and `action`, that payload shows a notification, goes through the app route parser,
 * opens a match dialog, updates counters and navigation flags, or becomes a "Sysaction" entity.
 * Private conversations may first log a recent sender who is not in the online list. They then
 * drop messages whose extra JSON has type "1" and map text, image and album contents to "TxtChat"
 * or "ImageChat" entities. `getUserEntity` fills those entities' `opUser` from the IM SDK's user
 * info cache.
 */
package com.app.sytetix.imchat.msginfo

import android.net.Uri
import app.chat.notice.PushNotificationHandler
import app.codes.AesConfig
import app.main.tabs.NavControllerFinder
import app.res.currentUserId
import app.res.hasPushFlag
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import org.json.JSONObject

/**
 * Null means the message was consumed here or is not shown. A system message yields an entity only
 * for pushType `configInt14`, `configInt15` or `configInt16` with no action and
 * `configFlagEnabled` off. A private message yields one only for the five recognised content
 * classes when push flag `configInt09` is unset.
 */
fun Message.parseNotifyData(): com.app.sytetix.appbeans.IMNotifyEntity<Any>? {
    // Stays null on every path that does not assign it, such as other conversation types or
    // unrecognised content classes.
    var entity: com.app.sytetix.appbeans.IMNotifyEntity<Any>? = null
    if (conversationType == Conversation.ConversationType.SYSTEM) {
        if (content is SysActionFbMsg) {
            val content = (content as SysActionFbMsg).content
            if (content != null) {
                // Malformed JSON gives null, and the message is dropped without notice, because
                // everything below needs a non-null `itemData`.
                var itemData: com.dalravia.lib.common.comentity.SysPushFbEntity? = try {
                    Gson().fromJson(
                        content,
                        object : TypeToken<com.dalravia.lib.common.comentity.SysPushFbEntity>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
                if (itemData != null) {
                    // Only these five pushType values are handled; any other value returns null in
                    // the else branch below.
                    if (itemData.pushType == AesConfig.configInt13
                        || itemData.pushType == AesConfig.configInt14
                        || itemData.pushType == AesConfig.configInt15
                        || itemData.pushType == AesConfig.configInt16
                        || itemData.pushType == AesConfig.configInt17
                    ) {
                        // The system notification is shown for every accepted pushType before the
                        // flag check, so it still appears when `configFlagEnabled` stops the rest.
                        PushNotificationHandler.showNotification(this)
                        // With this flag set, no routing, dialog, counter update or entity happens
                        // for system pushes.
                        if (com.dalravia.lib.common.AppConfigManager.configFlagEnabled) {
                            return null
                        }
                        // `configInt17` ignores any `action` and always wraps the whole parsed
                        // payload in a route action with id 24.
                        if (itemData.pushType == AesConfig.configInt17) {
                            val activity = com.dalravia.lib.common.AppFbContext.getCurrentActivity()
                            val routeActionEntity = com.dalravia.lib.common.routebase.bean.RouteActionEntity()
                            routeActionEntity.id = 24
                            routeActionEntity.param = itemData
                            // With no current activity the route is skipped, but the method still
                            // returns null, so the push is not retried.
                            if (activity != null) {
                                com.dalravia.lib.common.AppFbContext.getRouteParser()!!
                                    .parserRouteAction(activity, routeActionEntity)
                            }
                            return null
                        }
                        // Any non-null action ends the method with null, after either the match
                        // dialog or generic routing.
                        if (itemData.action != null) {
                            val action = itemData.action
                            var actionParams: com.dalravia.lib.common.comentity.SysPushFbEntity? = null
                            if (action != null) {
                                val param = action.param
                                if (param != null) {
                                    // `param` is serialised and parsed again so that its generic
                                    // shape becomes a `SysPushFbEntity`; a parse failure only
                                    // skips the dialog check.
                                    val json = Gson().toJson(param)
                                    if (json != null) {
                                        actionParams = try {
                                            Gson().fromJson(
                                                json,
                                                object :
                                                    TypeToken<com.dalravia.lib.common.comentity.SysPushFbEntity>() {}.type
                                            )
                                        } catch (e: Exception) {
                                            null
                                        }
                                        // The dialog needs two conditions: the parsed param must
                                        // have a non-empty `autoMsg`, and the action id must be 9.
                                        // If either fails, for example id 9 with an empty
                                        // `autoMsg`, control falls through to generic routing.
                                        if (actionParams != null && actionParams.autoMsg.length > 0) {
                                            val action = itemData.action
                                            if (action != null && action.id == 9) {
                                                com.app.sytetix.widgets.fbdialog.FbNewMatchMsgDialog.MatchDialogLauncher.showDialog(
                                                    actionParams
                                                )
                                                return null
                                            }
                                        }
                                    }
                                }
                            }
                            // Generic routing passes the original action object unchanged, not the
                            // re-parsed `actionParams`.
                            val activity = com.dalravia.lib.common.AppFbContext.getCurrentActivity()
                            val action2 = itemData.action
                            if (activity != null) {
                                com.dalravia.lib.common.AppFbContext.getRouteParser()!!
                                    .parserRouteAction(activity, action2)
                            }
                            return null
                        } else {
                            // Side effects by type: `configInt13` sets `flagSix` and calls
                            // `queryListNum`, `configInt14` sets `flagFive`, and `configInt16`
                            // only calls `queryListNum`. `configInt15` changes nothing here.
                            if (itemData.pushType == AesConfig.configInt13) {
                                NavControllerFinder.flagSix = true
                                com.dalravia.lib.common.comrepository.CommonRepository.queryListNum()
                                // If push flag `configInt11` is set, the method returns now and
                                // skips the route-1010 step below.
                                if (hasPushFlag(AesConfig.configInt11)) {
                                    return null
                                }
                            } else if (itemData.pushType == AesConfig.configInt14) {
                                NavControllerFinder.flagFive = true
                            } else if (itemData.pushType == AesConfig.configInt16) {
                                com.dalravia.lib.common.comrepository.CommonRepository.queryListNum()
                            }
                            // `configInt13` never produces an entity. It routes to id 1010 only
                            // when `retryCount` is 0 and returns null either way.
                            if (itemData.pushType == AesConfig.configInt13) {
                                if (com.app.sytetix.UserSessionManager.retryCount == 0) {
                                    val activity = com.dalravia.lib.common.AppFbContext.getCurrentActivity()
                                    val routeActionEntity = com.dalravia.lib.common.routebase.bean.RouteActionEntity()
                                    routeActionEntity.id = 1010
                                    routeActionEntity.param = itemData
                                    if (activity != null) {
                                        com.dalravia.lib.common.AppFbContext.getRouteParser()!!
                                            .parserRouteAction(activity, routeActionEntity)
                                    }
                                }
                                return null
                            } else {
                                // Only `configInt14`, `configInt15` and `configInt16` reach here;
                                // their entity carries the parsed payload and no `opUser`.
                                entity = com.app.sytetix.appbeans.IMNotifyEntity<Any>()
                                entity.event = "Sysaction"
                                entity.opInfo = itemData
                            }
                        }
                    } else {
                        return null
                    }
                }
            }
        }
    } else if (conversationType == Conversation.ConversationType.PRIVATE) {
        // When push flag `configInt09` is set, all private messages return null.
        if (!hasPushFlag(AesConfig.configInt09)) {
            // Example: a message sent 10 000 ms ago is inside the 30 000 ms window, so a sender
            // missing from the online list is marked online and an online-exception event is
            // logged. A message sent 40 000 ms ago skips this. The check runs before the type
            // filter below, so it also fires for messages that are then dropped.
            if (sentTime + 30 * 1000 > System.currentTimeMillis() && !UserOnlineFbHelper.isOnline(
                    senderUserId
                ) && content !is FbConnectMsg
            ) {
                UserOnlineFbHelper.notifyOnlineUser(senderUserId)
                val exception = com.app.sytetix.appbeans.events.EventOnlineException()
                exception.report_user = currentUserId.orEmpty()
                exception.chat_user = senderUserId
                FbAppRepository.logAccountEvent(
                    com.app.sytetix.appbeans.events.FbEventLogKV.EVENT_ONLINE_EXCEPTION, Gson().toJson(
                        exception
                    ), null, null
                )
            }
            // An extra JSON whose "type" reads as "1" suppresses the notification. Invalid JSON is
            // printed and ignored, and processing continues.
            val ext = content.extra
            if (ext != null) {
                try {
                    val jsonObject = JSONObject(ext)
                    if (jsonObject.has("type")) {
                        val imType = jsonObject.getString("type")
                        if (imType == "1") {
                            return null
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Each branch sets the event name, a content payload and the sender's user entity.
            // Content classes not listed here leave `entity` null.
            if (content is TextMessage) {
                entity = com.app.sytetix.appbeans.IMNotifyEntity<Any>()
                entity.event = "TxtChat"
                val im = com.app.sytetix.appbeans.FbIMTextMsg()
                im.message = (content as TextMessage).content
                entity.opInfo = im
                entity.opUser = getUserEntity(senderUserId)
            } else if (content is ImageMessage) {
                entity = com.app.sytetix.appbeans.IMNotifyEntity<Any>()
                entity.event = "ImageChat"
                val im = com.app.sytetix.appbeans.FbIMImageMsg()
                im.uri = (content as ImageMessage).remoteUri
                entity.opInfo = im
                entity.opUser = getUserEntity(senderUserId)
            } else if (content is PublicAlbumFbMsg) {
                entity = com.app.sytetix.appbeans.IMNotifyEntity<Any>()
                entity.event = "ImageChat"
                val im = com.app.sytetix.appbeans.FbIMImageMsg()
                val content = (content as PublicAlbumFbMsg?)?.content
                // Null content is parsed as an empty string, which Gson turns into null. In that
                // case `im` keeps its defaults and only the event and user are set.
                val data: com.app.sytetix.appbeans.FbIMAlbumMsgData? = try {
                    Gson().fromJson(
                        content ?: "",
                        object : TypeToken<com.app.sytetix.appbeans.FbIMAlbumMsgData>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
                data?.run {
                    im.media_type = type
                    im.duration = duration
                    // `uri` is set only for a non-empty URL, so an empty URL leaves the payload
                    // without an image address.
                    if (!url.isNullOrEmpty()) im.uri = Uri.parse(url)
                }
                entity.opInfo = im
                entity.opUser = getUserEntity(senderUserId)
            } else if (content is PrivacyAlbumFbMsg) {
                entity = com.app.sytetix.appbeans.IMNotifyEntity<Any>()
                entity.event = "ImageChat"
                val im = com.app.sytetix.appbeans.FbIMImageMsg()
                // `type` 1 separates the privacy album from the public album branch, which leaves
                // `type` unset.
                im.type = 1
                val content = (content as PrivacyAlbumFbMsg?)?.content
                val data: com.app.sytetix.appbeans.FbIMAlbumMsgData? = try {
                    Gson().fromJson(
                        content ?: "",
                        object : TypeToken<com.app.sytetix.appbeans.FbIMAlbumMsgData>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
                data?.run {
                    im.media_type = type
                    im.duration = duration
                    if (!url.isNullOrEmpty()) im.uri = Uri.parse(url)
                }
                entity.opInfo = im
                entity.opUser = getUserEntity(senderUserId)
            } else if (content is PrivacyMultipleFbMsg) {
                entity = com.app.sytetix.appbeans.IMNotifyEntity<Any>()
                entity.event = "ImageChat"
                // `mediaNum` counts every list item, and the preview uri comes from the first item
                // only. An empty list gives `mediaNum` 0 and no uri.
                val im = com.app.sytetix.appbeans.FbIMMultipleMediaMsg()
                im.type = 1
                val content = (content as PrivacyMultipleFbMsg?)?.content
                val data: com.app.sytetix.appbeans.FbIMMultipleMsgData? = try {
                    Gson().fromJson(
                        content ?: "",
                        object : TypeToken<com.app.sytetix.appbeans.FbIMMultipleMsgData>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
                data?.run {
                    im.media_type = type
                    im.mediaNum = list.size
                    val firstUrl = list.firstOrNull()?.imageUrl
                    if (firstUrl != null) im.uri = Uri.parse(firstUrl)
                }
                entity.opInfo = im
                entity.opUser = getUserEntity(senderUserId)
            }
        }
    }
    return entity
}

/**
 * Reads only the IM SDK's user info cache and returns null when it has no entry for `userId`.
 */
fun getUserEntity(userId: String): com.dalravia.lib.common.comentity.UserEntity? {
    val user = RongUserInfoManager.getInstance().getUserInfo(userId)
    if (user != null) {
        val userEntity: com.dalravia.lib.common.comentity.UserEntity? = com.dalravia.lib.common.comentity.UserEntity()
        userEntity?.userId = user.userId
        userEntity?.avatarUrl = user.portraitUri.toString()
        userEntity?.nickname = user.name
        val extra = user.extra
        // `location` and `online` are filled only when `extra` parses. `online` is 1 when
        // `onlineUsers` has `userId` as a key and 0 otherwise, whatever the extra contains.
        if (extra != null) {
            val extraData: com.app.sytetix.appbeans.FbImUserExtraEntity? = try {
                Gson().fromJson(extra, object : TypeToken<com.app.sytetix.appbeans.FbImUserExtraEntity>() {}.type)
            } catch (e: Exception) {
                null
            }
            if (extraData != null) {
                userEntity?.location = extraData.location
                userEntity?.online = if (UserOnlineFbHelper.onlineUsers.containsKey(userId)) 1 else 0
            }
        }
        return userEntity
    }
    return null
}
