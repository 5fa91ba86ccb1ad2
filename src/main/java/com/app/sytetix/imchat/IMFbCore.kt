/*
 * Batches profile lookups for the chat SDK's user-info cache, and turns incoming SDK messages into
 * system push handling, route actions or in-app notification events. IMFbCore is a lazily created
 * singleton. Its queryUserSimpleInfo collects user ids over a short window, fetches them in one
 * request, merges the returned fields with flags already cached locally, and refreshes the cache.
 * OnReceiveMessageListener drops offline messages and hands data-sync system messages to their
 * parser. It decodes system push payloads to show notifications or route, and wraps private text,
 * image and album messages in an IMNotifyEntity posted on the event bus.
 */
package com.app.sytetix.imchat

import android.net.Uri
import app.codes.AesConfig
import app.chat.notice.PushNotificationHandler
import app.res.currentUserId
import app.res.hasPushFlag
import app.main.tabs.NavControllerFinder
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.FbIMAlbumMsgData
import com.app.sytetix.appbeans.FbIMImageMsg
import com.app.sytetix.appbeans.FbIMMultipleMediaMsg
import com.app.sytetix.appbeans.FbIMMultipleMsgData
import com.app.sytetix.appbeans.FbIMTextMsg
import com.app.sytetix.appbeans.FbImUserExtraEntity
import com.app.sytetix.appbeans.IMNotifyEntity
import com.app.sytetix.appbeans.UIEventIMNotify
import com.app.sytetix.appbeans.events.EventOnlineException
import com.app.sytetix.appbeans.events.FbEventLogKV
import com.app.sytetix.imchat.msginfo.DataFbSynMsg
import com.app.sytetix.imchat.msginfo.FbConnectMsg
import com.app.sytetix.imchat.msginfo.PrivacyAlbumFbMsg
import com.app.sytetix.imchat.msginfo.PrivacyMultipleFbMsg
import com.app.sytetix.imchat.msginfo.PublicAlbumFbMsg
import com.app.sytetix.imchat.msginfo.SysActionFbMsg
import com.app.sytetix.imchat.msginfo.getUserEntity
import com.app.sytetix.imchat.msginfo.parseDataSynMsg
import com.app.sytetix.widgets.fbdialog.FbNewMatchMsgDialog
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.SysPushFbEntity
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.GsonUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.IMCenter
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * im sdk related
 *
 */
class IMFbCore {
    /**
     * Holds the observer of each batched profile request so that an owner can dispose of them
     * together. Observers are only added here, after their request has been subscribed.
     */
    val disposables = CompositeDisposable()

    /**
     * User ids waiting for the next batch request. When the list is empty, no timer is pending and
     * the next call starts one. When it is non-empty, a timer is already running and will send and
     * clear these ids.
     */
    private val pendingUserIds = ArrayList<String>()

    /**
     * Queues userId for a batched profile fetch instead of requesting it at once. The first call
     * in an idle state starts an 800 ms timer, and later calls only add their id. When the timer
     * fires, the ids are joined and fetched once, and each result is written into
     * RongUserInfoManager's cache.
     */
    fun queryUserSimpleInfo(userId: String) {
        // An empty list means no window is open, so this id opens one and schedules the flush.
        if (pendingUserIds.isEmpty()) {
            pendingUserIds.add(userId)
            // ids requested within 800 ms are sent together in one request
            Observable.timer(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LambdaObserver<Long>({
                    // Guards the flush; the list is cleared at the end of this callback whether or
                    // not a request was sent.
                    if (pendingUserIds.isNotEmpty()) {
                        // Joins the ids into one comma-separated string, e.g. pending ids "a", "b"
                        // and "c" become "a,b,c" for the single request below.
                        val sb = StringBuilder()
                        pendingUserIds.forEach { id ->
                            if (sb.isEmpty()) {
                                sb.append(id)
                            } else {
                                sb.append(",").append(id)
                            }
                        }
                        // Runs once per batch response: every returned UserEntity is turned into a
                        // UserInfo and pushed into the SDK cache. Failures go to an empty
                        // consumer, so a failed batch leaves the cache unchanged and is not
                        // retried.
                        val observer = ConsumerSingleObserver<List<UserEntity>>({ result ->
                            var userInfo: UserInfo
                            result.forEach {
                                userInfo = UserInfo(it.userId, it.nickname, Uri.parse(it.avatarUrl))
                                // Reads the entry already cached for this user so that the locally
                                // kept saved and isShowNewTag values survive the refresh.
                                val info = RongUserInfoManager.getInstance().getUserInfo(it.userId)
                                // With no cached entry, or an entry without extra, there is
                                // nothing to preserve, and the defaults below apply.
                                val extra = if (info == null || info.extra == null) {
                                    null
                                } else {
                                    GsonUtil.fromJson(info.extra, FbImUserExtraEntity::class.java)
                                }
                                // Server fields (chatNum, age, newChat, location, confidant) come
                                // from the response; saved and isShowNewTag come from the cache.
                                // For example, a first-seen user gets saved = 0 and isShowNewTag =
                                // 1.
                                val extrEntity = FbImUserExtraEntity().apply {
                                    chatNum = it.chatNum
                                    age = it.age
                                    newChat = it.newChat
                                    saved = extra?.saved ?: 0
                                    isShowNewTag = extra?.isShowNewTag ?: 1
                                    location = it.location
                                    confidant = it.confidant
                                }
                                val gson = Gson()
                                // The merged entity is stored as JSON in UserInfo.extra. The
                                // fallback serializes a field-less object, which Gson writes as an
                                // empty JSON object.
                                userInfo.extra = gson.toJson(extrEntity) ?: gson.toJson(Any())
                                // Replaces the cached entry, so SDK views that read user info get
                                // the new name, avatar and extra.
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                            }
                        }, {})
                        // Subscribing starts the single request for the whole batch; the observer
                        // handles its one result.
                        FbAppRepository.queryUserSimpleInfos(sb.toString()).subscribe(observer)
                        disposables.add(observer)
                    }
                    // Clearing here closes the window, so the next queryUserSimpleInfo call starts
                    // a new timer.
                    pendingUserIds.clear()
                }, {},
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()))
        } else {
            // Inside an open window, ids are only added once. For example, calls for "a", "b", "a"
            // within 800 ms produce one request for "a,b".
            if (pendingUserIds.indexOf(userId) < 0) {
                pendingUserIds.add(userId)
            }
        }
    }

    companion object {

        /**
         * SYNCHRONIZED lazy creates exactly one IMFbCore even if several threads ask first at the
         * same time. getInstance reads this value.
         */
        @JvmField val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IMFbCore() }

        @JvmStatic
        fun getInstance(): IMFbCore {
            return instanceLazy.value
        }

        @JvmStatic
        fun removePrivateConversation(targetId: String) {
            IMCenter.getInstance()
                .removeConversation(Conversation.ConversationType.PRIVATE, targetId, object :
                    RongIMClient.ResultCallback<Boolean>() {
                    override fun onSuccess(result: Boolean?) {

                    }

                    override fun onError(code: RongIMClient.ErrorCode?) {

                    }
                })
        }

    }

    /**
     * Receive callback for the chat client. It sorts each message by conversation type and
     * content, then either handles it directly or builds a notification entity for the UI.
     */
    class OnReceiveMessageListener : RongIMClient.OnReceiveMessageWrapperListener() {
        /**
         * Returns true on every path, including data-sync, offline, skipped and failed messages.
         * Any Throwable raised inside is caught and discarded at the end.
         */
        override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            try {
                // Filled in by at most one branch below. It is posted on SimpleFbRxBus only if it
                // is still non-null after parsing.
                var notifyEntity: IMNotifyEntity<Any>? = null
                if (message != null) {
                    // Data-sync system messages are parsed only while online; offline copies are
                    // dropped before parsing.
                    if (message.conversationType == Conversation.ConversationType.SYSTEM && message.content is DataFbSynMsg) {
                        if (offline) {
                            return true
                        }
                        message.parseDataSynMsg()
                    } else {

                        // Offline messages get a null pushMessage, so they skip all notification
                        // and routing logic and produce nothing.
                        val pushMessage = if (offline) null else message
                        if (pushMessage != null) {
                            // The label lets a branch use return@parse to skip the rest of parsing
                            // and go straight to the posting check with whatever notifyEntity
                            // holds.
                            run parse@{
                                when {
                                    // System messages are only acted on when their content is
                                    // SysActionFbMsg. Its content string is the JSON of a
                                    // SysPushFbEntity.
                                    message.conversationType == Conversation.ConversationType.SYSTEM -> {
                                        if (pushMessage.content is SysActionFbMsg) {
                                            (pushMessage.content as SysActionFbMsg).content?.let { content ->
                                                val sysPushEntity = try {
                                                    // A payload that fails to parse becomes null, and
                                                    // the message is then ignored without any
                                                    // notification.
                                                    Gson().fromJson<SysPushFbEntity>(content, object : TypeToken<SysPushFbEntity>() {}.type)
                                                } catch (e: Exception) {
                                                    null
                                                }
                                                if (sysPushEntity != null) {

                                                    // Only the five listed push types show a system
                                                    // notification. Any other type leaves the let block
                                                    // here, so it is neither routed nor posted.
                                                    if (sysPushEntity.pushType == AesConfig.configInt13 || sysPushEntity.pushType == AesConfig.configInt14 ||
                                                        sysPushEntity.pushType == AesConfig.configInt15 || sysPushEntity.pushType == AesConfig.configInt16 ||
                                                        sysPushEntity.pushType == AesConfig.configInt17
                                                    ) {
                                                        PushNotificationHandler.showNotification(pushMessage)
                                                    } else {
                                                        return@let
                                                    }

                                                    // When this config flag is set, the notification
                                                    // above is the only effect: no routing, dialog or UI
                                                    // event follows.
                                                    if (AppConfigManager.configFlagEnabled) {
                                                        return@let
                                                    }

                                                    // This push type routes action id 24 with the whole
                                                    // entity as its parameter and stops. Without a
                                                    // current activity, the elvis return@let skips the
                                                    // route.
                                                    if (sysPushEntity.pushType == AesConfig.configInt17) {
                                                        AppFbContext.routeParser!!.parserRouteAction(
                                                            AppFbContext.currentActivity ?: return@let,
                                                            RouteActionEntity().apply {
                                                                id = 24
                                                                param = sysPushEntity
                                                            }
                                                        )
                                                        return@let
                                                    }

                                                    // A push carrying an action is handled by that
                                                    // action and goes no further. The one exception is a
                                                    // match dialog: action id 9 whose param has a
                                                    // non-empty autoMsg shows the dialog instead of
                                                    // routing.
                                                    if (sysPushEntity.action != null) {
                                                        if (sysPushEntity.action?.param != null) {
                                                            val gson = Gson()
                                                            // The param is re-serialized and decoded again as
                                                            // SysPushFbEntity, so whatever type Gson gave it
                                                            // while parsing the outer payload can be read as
                                                            // typed fields. If this step fails, it falls through
                                                            // to normal routing.
                                                            val json = gson.toJson(sysPushEntity.action?.param)
                                                                ?: gson.toJson(Any())
                                                            val params = try {
                                                                Gson().fromJson<SysPushFbEntity>(
                                                                    json,
                                                                    object : TypeToken<SysPushFbEntity>() {}.type
                                                                )
                                                            } catch (e: Exception) {
                                                                null
                                                            }
                                                            if (params != null) {
                                                                if (params.autoMsg.isNotEmpty() && sysPushEntity.action?.id
                                                                    == 9
                                                                ) {
                                                                    // show dialog
                                                                    FbNewMatchMsgDialog.MatchDialogLauncher.showDialog(params)
                                                                    return@let
                                                                }
                                                            }
                                                        }

                                                        AppFbContext.routeParser!!.parserRouteAction(
                                                            AppFbContext.currentActivity ?: return@let,
                                                            sysPushEntity.action
                                                        )
                                                        return@let
                                                    }

                                                    // Side effects per type before the final step:
                                                    // configInt13 sets flagSix and refreshes counts,
                                                    // configInt14 sets flagFive, and configInt16
                                                    // refreshes counts. configInt13 stops here when push
                                                    // flag configInt11 is set.
                                                    if (sysPushEntity.pushType == AesConfig.configInt13) {
                                                        NavControllerFinder.flagSix = true
                                                        CommonRepository.queryListNum()
                                                        if (hasPushFlag(AesConfig.configInt11)) {
                                                            return@let
                                                        }
                                                    } else if (sysPushEntity.pushType == AesConfig.configInt14) {
                                                        NavControllerFinder.flagFive = true
                                                    } else if (sysPushEntity.pushType == AesConfig.configInt16) {
                                                        CommonRepository.queryListNum()
                                                    }

                                                    // For configInt13, page 1010 is opened only when
                                                    // UserSessionManager.retryCount is 0. The remaining
                                                    // types that get this far (configInt14, 15 and 16)
                                                    // become a "Sysaction" UI event instead.
                                                    if (sysPushEntity.pushType == AesConfig.configInt13) {
                                                        if (UserSessionManager.retryCount == 0) {
                                                            AppFbContext.routeParser!!.parserRouteAction(
                                                                AppFbContext.currentActivity ?: return@let,
                                                                RouteActionEntity().apply {
                                                                    id = 1010
                                                                    param = sysPushEntity
                                                                }
                                                            )
                                                        }
                                                    } else {
                                                        notifyEntity = IMNotifyEntity<Any>().apply {
                                                            event = "Sysaction"
                                                            opInfo = sysPushEntity
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                    // Private messages are handled only while push flag
                                    // configInt09 is not set; otherwise the when matches nothing
                                    // and no notification is built.
                                    pushMessage.conversationType == Conversation.ConversationType.PRIVATE && !hasPushFlag(AesConfig.configInt09) -> {

                                        // Only messages sent in the last 30 seconds count as live.
                                        // For example, sentTime t seen at t + 20000 passes, since
                                        // t + 30000 is later. Such a message from a sender not
                                        // marked online, other than FbConnectMsg, marks the sender
                                        // online and logs an online-exception event.
                                        if (pushMessage.sentTime + 30000 > System.currentTimeMillis()) {
                                            if (UserOnlineFbHelper.isOnline(pushMessage.senderUserId).not() &&
                                                pushMessage.content !is FbConnectMsg
                                            ) {
                                                // buriedfbEvent 在线时收到对方message消息回执
                                                UserOnlineFbHelper.notifyOnlineUser(
                                                    pushMessage.senderUserId
                                                )
                                                val e = EventOnlineException()
                                                e.report_user = currentUserId.orEmpty()
                                                e.chat_user = pushMessage.senderUserId
                                                val gson = Gson()
                                                val json = gson.toJson(e) ?: gson.toJson(Any())
                                                FbAppRepository.logAccountEvent(
                                                    FbEventLogKV.EVENT_ONLINE_EXCEPTION,
                                                    json, null, null
                                                )
                                            }
                                        }

                                        // The content extra is read as a JSON object. Malformed
                                        // JSON prints a stack trace and counts as no extra, so the
                                        // message is still notified.
                                        val extra = pushMessage.content.extra?.let {
                                            try {
                                                JSONObject(it)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                null
                                            }
                                        }

                                        if (extra != null) {
                                            // org.json's getString also turns a numeric 1 into
                                            // "1", so both forms of the type field skip the
                                            // notification.
                                            if (extra.has("type") && extra.getString("type") == "1") {
                                                // messages whose extra has type "1" are not notified
                                                return@parse
                                            }
                                        }

                                        // Each recognized content type gets its own notify
                                        // payload. Any other content type leaves notifyEntity
                                        // null, so nothing is posted for it.
                                        when (pushMessage.content) {
                                            is TextMessage -> {
                                                // Text messages carry their plain text as a
                                                // FbIMTextMsg under the "TxtChat" event.
                                                notifyEntity = IMNotifyEntity<Any>()
                                                notifyEntity!!.event = "TxtChat"
                                                val txtMsg = FbIMTextMsg()
                                                txtMsg.message =
                                                    (pushMessage.content as TextMessage).content
                                                notifyEntity!!.opInfo = txtMsg
                                                // getUserEntity may leave opUser null here; the
                                                // posting step below then fetches the sender before
                                                // posting.
                                                notifyEntity!!.opUser = getUserEntity(pushMessage.senderUserId)
                                            }
                                            is ImageMessage -> {
                                                // Plain images pass their remote URI straight
                                                // through under the "ImageChat" event.
                                                notifyEntity = IMNotifyEntity<Any>()
                                                notifyEntity!!.event = "ImageChat"
                                                val imgMsg = FbIMImageMsg()
                                                imgMsg.uri = (pushMessage.content as ImageMessage).remoteUri
                                                notifyEntity!!.opInfo = imgMsg
                                                notifyEntity!!.opUser = getUserEntity(pushMessage.senderUserId)
                                            }
                                            is PublicAlbumFbMsg -> {
                                                // Public album messages decode their JSON content
                                                // into media type, duration and URL. Null content
                                                // becomes "", which Gson decodes to null, so imgMsg
                                                // keeps its defaults and is still posted.
                                                notifyEntity = IMNotifyEntity<Any>()
                                                notifyEntity!!.event = "ImageChat"
                                                val imgMsg = FbIMImageMsg()
                                                val albumEntity = try {
                                                    Gson().fromJson<FbIMAlbumMsgData>(
                                                        (pushMessage.content as PublicAlbumFbMsg?)?.content ?: "",
                                                        object : TypeToken<FbIMAlbumMsgData>() {}.type
                                                    )
                                                } catch (e: Exception) {
                                                    null
                                                }
                                                if (albumEntity != null) {
                                                    imgMsg.media_type = albumEntity.type
                                                    imgMsg.duration = albumEntity.duration
                                                    if (!albumEntity.url.isNullOrEmpty()) {
                                                        imgMsg.uri = Uri.parse(albumEntity.url)
                                                    }
                                                }
                                                notifyEntity!!.opInfo = imgMsg
                                                notifyEntity!!.opUser = getUserEntity(pushMessage.senderUserId)
                                            }
                                            is PrivacyAlbumFbMsg -> {
                                                notifyEntity = IMNotifyEntity<Any>()
                                                notifyEntity!!.event = "ImageChat"
                                                val imgMsg = FbIMImageMsg()
                                                // type = 1 marks the image as coming from the
                                                // privacy album, unlike the public album branch
                                                // above, which leaves type unset.
                                                imgMsg.type = 1
                                                val albumEntity = try {
                                                    Gson().fromJson<FbIMAlbumMsgData>(
                                                        (pushMessage.content as PrivacyAlbumFbMsg?)?.content ?: "",
                                                        object : TypeToken<FbIMAlbumMsgData>() {}.type
                                                    )
                                                } catch (e: Exception) {
                                                    null
                                                }
                                                if (albumEntity != null) {
                                                    imgMsg.media_type = albumEntity.type
                                                    imgMsg.duration = albumEntity.duration
                                                    if (!albumEntity.url.isNullOrEmpty()) {
                                                        imgMsg.uri = Uri.parse(albumEntity.url)
                                                    }
                                                }
                                                notifyEntity!!.opInfo = imgMsg
                                                notifyEntity!!.opUser = getUserEntity(pushMessage.senderUserId)
                                            }
                                            is PrivacyMultipleFbMsg -> {
                                                notifyEntity = IMNotifyEntity<Any>()
                                                notifyEntity!!.event = "ImageChat"
                                                // Multi-media privacy messages report how many items
                                                // they hold and use the first item's image as the
                                                // preview URI.
                                                val imgMsg = FbIMMultipleMediaMsg()
                                                imgMsg.type = 1
                                                val albumEntity = try {
                                                    Gson().fromJson<FbIMMultipleMsgData>(
                                                        (pushMessage.content as PrivacyMultipleFbMsg?)?.content ?: "",
                                                        object : TypeToken<FbIMMultipleMsgData>() {}.type
                                                    )
                                                } catch (e: Exception) {
                                                    null
                                                }
                                                if (albumEntity != null) {
                                                    imgMsg.media_type = albumEntity.type
                                                    imgMsg.mediaNum = albumEntity.list.size
                                                    imgMsg.uri = Uri.parse(albumEntity.list[0].imageUrl)
                                                }
                                                notifyEntity!!.opInfo = imgMsg
                                                notifyEntity!!.opUser = getUserEntity(pushMessage.senderUserId)
                                            }
                                        }
                                    }
                                }
                            }
                            // Delivery step shared by the private and system branches.
                            if (notifyEntity != null) {
                                // Messages from the service account are not announced while the
                                // online support screen is in front, since the user is already
                                // looking at that chat.
                                if (message.targetId == AppConfigManager.getServiceAccount()) {
                                    if (AppFbContext.currentActivity is OnlineSupportFbActivity) {
                                        return true
                                    }
                                }

                                // A private message without a resolved sender is posted only after
                                // CommonRepository.getUserInfo returns, so listeners always get
                                // opUser for private chats. System "Sysaction" entities have no
                                // sender and are posted at once.
                                if (message.conversationType == Conversation.ConversationType.PRIVATE
                                    && notifyEntity!!.opUser == null
                                ) {
                                    CommonRepository.getUserInfo(message.senderUserId) { userEntity ->
                                        notifyEntity!!.opUser = userEntity
                                        SimpleFbRxBus.post(UIEventIMNotify(notifyEntity!!))
                                    }
                                } else {
                                    SimpleFbRxBus.post(UIEventIMNotify(notifyEntity!!))
                                }
                            }
                        }
                    }
                }
            } catch (e: Throwable) {

            }

            // Returning true here covers success, skipped messages and any Throwable swallowed by
            // the catch above.
            return true
        }
    }

}
