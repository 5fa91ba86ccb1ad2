package com.app.sytetix.appapi

import androidx.fragment.app.kELbCrRssbIoTsYjYONPyLHVHdkyDU_2
import app.adapters.AccountEventConsumer
import app.adapters.AccountEventErrorConsumer
import app.adapters.ApiService
import app.adapters.AuthUserContinuation
import app.adapters.DelegatingFunctionAdapter
import app.adapters.DownloadResultHandler
import app.adapters.FlashChatMapper
import app.adapters.IndexedConsumer2
import app.adapters.LatchContinuation
import app.adapters.ListFunctionAdapter
import app.adapters.ListMapper
import app.adapters.MediaEntityMapper
import app.adapters.MixDataMapper
import app.adapters.PayCallbackAdapter
import app.adapters.PrivacyEntityFunction
import app.adapters.ProfileSettingMapper
import app.adapters.ProfileViewModelCallback
import app.adapters.RefreshRateTracker
import app.adapters.ResourceTaskRunner
import app.adapters.SayHiMapper
import app.adapters.ShopOrderMapper
import app.adapters.StringMapper
import app.adapters.SwitchedConsumer
import app.adapters.SwitchedSuccessListener
import app.adapters.TabEntityAdapter
import app.adapters.UpdateManagerAdapter
import app.adapters.UpdateMapper
import app.adapters.UpgradeDataConsumer
import app.adapters.UpgradeErrorConsumer
import app.adapters.UploadImageAdapter
import app.adapters.UserEntityMapper
import app.chat.rx.IndexedFunctionAdapter
import app.chat.rx.IndexedLoaderAdapter
import app.mappers.MineProfileMapper
import app.res.isLoggedIn
import app.status.OnLineStatus
import com.app.sytetix.UserSessionManager
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.comrepository.resultbean.HttpResult
import com.dalravia.lib.common.httpbase.ComServiceFactory
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.sytetix.appapi.Schedulers

/**
 * Each method sends one request to the endpoint path passed as its last argument. The request runs
 * on the io scheduler and results arrive on the Android main thread. Returned Singles are cold:
 * nothing is sent until subscription, and each new subscription sends the request again.
 */
object FbAppRepository {
    /**
     * Created once, when the object is first used, and shared by every call below.
     */
    private val api: ApiService = ComServiceFactory.get(ApiService::class.java)

    /**
     * Fire-and-forget, and the error consumer is empty. A failed request, or data that is not an
     * AppUpdateBean, leaves the stored upgrade data unchanged.
     */
    fun fetchAppUpgradeData(){
        api.checkUpdate("global/infoupdate")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpgradeDataConsumer { result: HttpResult<Any> ->
                (result.data as? AppUpdateBean)?.let { updateBean ->
                    // 只在登录状态下保存服务器返回的升级信息
                    if (isLoggedIn()) {
                        // Upgrade data is saved only while a user is logged in.
                        AppConfigManager.setServerUpgradeData(updateBean)
                    }
                }
            }, UpgradeErrorConsumer { _: Throwable ->
            })
    }

    /**
     * 使用 email 登录
     * */
    fun emailLogin(email: String, password: String): Single<String> {
        // The map comes after observeOn, so the result handler runs on the main thread. The same
        // holds for every mapping step in this object.
        return api.login(email, password, 1, "auth/emaillogin")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(AuthUserContinuation(LoginResultProcessor::handleLoginResult))
    }

    /**
     * 使用 Google ID Token 登录
     * */
    fun googleLogin(idToken: String): Single<String> {
        return api.loginWithToken(idToken, "auth/googlelogin")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(LatchContinuation(LoginResultProcessor::handleLoginResult))
    }

    /**
     * 提交隐私访问请求
     * */
    fun checkPrivacyAuth(): Single<Boolean> {
        return api.refreshSession("privacy/submitrequest")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<Boolean>(DelegatingFunctionAdapter(PrivacyAuthChecker::handleReportResult))
    }

    /**
     * 获取 用户资料信息
     * */
    fun getMineProfileInfo(): Single<String> {
        return api.getUserInfo("account/myprofile")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(MineProfileMapper(ProfileService::processProfileResponse))
    }


    /**
     * 获取商店列表
     * */
    fun getShopList(orderid: Int, kind: Int): Single<String> {
        return api.getVipPage(orderid, kind, "payment/shopcatalog")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(kELbCrRssbIoTsYjYONPyLHVHdkyDU_2(PaymentService::parseShopData))
    }


    /**
     * 创建支付订单
     * */
    fun getOrderInfo(prodId:String): Single<String> {
        return api.createPayOrder(1, prodId, "payment/createorder")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(ShopOrderMapper(PaymentService::fetchShopOrder))
    }


    // 打开消息的请求
    fun openPrivacyMessage(msgid: Int, to_msgid: String, from_msgid: String): Single<String> {
        // Same path as openPrivacyMultipleMessage, but this uses the getPrivacyLook overload that
        // also takes msgid.
        return api.getPrivacyLook(to_msgid, from_msgid, msgid, "privacy/preview")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(PrivacyEntityFunction(PrivacyMessageHandler::handlePrivacyPreview))
    }


    fun queryVisitorList(lastId: String): Single<List<RequestVisitorList.Users>> {
        return api.getMixData(lastId, "account/visitorlist")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<List<RequestVisitorList.Users>>(MixDataMapper(0, VisitorService::processVisitorList))
    }


    fun getPrivacyMediaDatas(position: Int, lastid: String): Single<String> {
        return api.getMediaList(position, lastid, "privacy/mediafiles")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(IndexedLoaderAdapter(0, LoaderCallbackHandler::mediaPrivacyList))
    }
    /**
     * 删除媒体数据
     * */
    fun deletePrivacyMedia(id: Long): Single<String> {
        return api.deleteMedia(id, "privacy/deletemedia")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(StringMapper(MediaService::processDeleteResponse))
    }


    /**
     * 上传隐私媒体
     * */
    fun addPrivacyMedia(type: Int, url: String): Single<String> {
        return api.fetchMedia(url, type, "privacy/uploadmedia")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(MediaEntityMapper(MediaService::processMediaResponse))
    }


    /**
     * 刷新账户在线状态
     * */
    fun statusChange(status: Int) {
        if (status == OnLineStatus.ONLINE) {
            // This reset happens before the login check, so it takes effect even when no user is
            // logged in and no request is sent.
            AppConfigManager.onlineQueryIntervalMs = 0L// 把在线状态的数据刷新间隔归零
        }
        // When logged out, the only effect of this call is the interval reset above.
        if (!isLoggedIn()) {
            return
        }
        // The Disposable is not kept, so this request cannot be cancelled from here once started.
        api.updateStatus(status, "account/accountstatus")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SwitchedSuccessListener(0) { result: HttpResult<Any> ->
                //成功后, 把在线状态的请求上一次请求时间戳更新成当前
                if (status == 0) {
                    // This runs only on success and only when status is 0. It stores a wall-clock
                    // time in milliseconds in the same field that the ONLINE branch sets to 0.
                    AppConfigManager.onlineQueryIntervalMs = System.currentTimeMillis()
                }
            }, RefreshRateTracker(RateLimiterIos::handleOnlineStatusFailure, 0))
    }


    /**
     * 支付事件统计
     * */
    fun payEventTrace(orderId: Int, eventType: Int, secondsLeft: Int = 0, extra: String = "") {
        // UserSessionManager.userKey is read when this method is called, not when the request
        // runs. With the defaults, secondsLeft is sent as 0 and extra as "".
        api.reportEvent(orderId, eventType, secondsLeft, UserSessionManager.userKey, extra, "payment/trackorder")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IndexedConsumer2(0, PaymentService::recordEventSuccess), SwitchedConsumer(0, PaymentService::recordEventError))
    }


    /**
     * 发起即时聊天
     * */
    fun flashChatAccount(isEmoji: Int, userId: String, msg: String): Single<Boolean> {
        // userId is captured so the handler gets both the server result and the target user.
        return api.sendMessage(userId, isEmoji, msg, "account/instantchat")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<Boolean>(FlashChatMapper { result: HttpResult<Any> -> MessageResultHandler.handleFlashChat(result, userId) })
    }


    /**
     * 刷新用户资料信息
     * */

    fun updateProfileInfo(profileParams: FbProfileParams): Single<String> {
        // Arguments are positional and must follow the parameter order of
        // ApiService.updateProfile. step is sent as its value, not the object itself.
        return api.updateProfile(profileParams.step.value, profileParams.nickname, profileParams.birthday, profileParams.sex, profileParams.sexuality, profileParams.sign, profileParams.tag, profileParams.desires, profileParams.media_list, "account/updateprofile")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(ProfileSettingMapper(0, ProfileService::profileSettingRequestResult))
    }

    /**
     * 获取资料标签列表
     * */

    fun getProfileTagList(): Single<List<JsonObject>?> {
        // No type argument is given, so the result type List<JsonObject>? comes from ListMapper.
        return api.getProfileTags("global/availabletags")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ListMapper(ProfileService::tagsList))
    }

    /**
     * 获取用户编辑资料私有信息
     * */

    fun getProfilePrivateInfo(): Single<String> {
        // Same path as getProfileTagList, but this goes through getAvailableTags with an extra
        // argument of 1 and uses a different result handler.
        return api.getAvailableTags(1, "global/availabletags")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(IndexedFunctionAdapter(0, ProfileService::handleUserEditInfoResponse))
    }

    /**
     * 删除账户
     * */

    fun deleteAccount(): Single<Long?> {
        // A null Long is a possible result and must be handled by subscribers.
        return api.removeAccount("account/removeaccount")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(UpdateManagerAdapter(ProfileService::handleDeleteResult))
    }

    /**
     * 上报账户支付状态
     * */

    fun payCallback(kind: Int, orderId: String, thirdId: String, callData: String, extra: String): Single<Boolean> {
        return api.verifyPayCallback(orderId, thirdId, callData, kind, extra, "payment/orderstatus")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<Boolean>(PayCallbackAdapter(PaymentService::handleSuccessResponse))
    }


    fun webPayCheck(userId: Int, orderInfo: Int): Single<String?> {
        return api.sendAction(userId,orderInfo, "payment/shopaction")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(UpdateMapper(0, PaymentService::handleSuccessResponse))
    }

    fun queryUserSimpleInfos(userIds: String): Single<List<FbSimpleUserInfoBean>> {
        return api.getUsersByIds(userIds, "account/getuserinfo")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<List<FbSimpleUserInfoBean>>(ListFunctionAdapter(UserService::processUserInfo))
    }

    //获取未阅提示
    fun userAlert(): Single<String> {
        return api.logout("user/notifications")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(UploadImageAdapter(ProfileService::processUserEditInfoResponse))
    }


    fun querySupportMsgList(targetId: String): Single<MutableList<JsonObject>?> {
        return api.blockUser(targetId, "global/initialentry")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<MutableList<JsonObject>?>(ResourceTaskRunner(GroupProfileHandler::handleProfileJsonResponse))
    }

    fun sayHiMsg(userId: String, msg: String): Single<String?> {
        return api.sendPrivateMessage(userId, msg, "account/sendgreeting")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(SayHiMapper { result: HttpResult<Any> -> MessageResultHandler.handleSayHi(result, userId) })
    }


    /**
     * 配置信息变更通知
     * */

    fun noticeConfigUpdate(version: Int): Single<String?> {
        return api.updateConfig(version, "account/notifychanges")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String?>(DownloadResultHandler(SetupConfigHandler::handleResponseData, 0))
    }

    /**
     * 获取用户资料信息
     * */

    fun getUserProfileInfo(userId: String): Single<String> {
        return api.getUserById(userId, "account/viewprofile")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(UserEntityMapper(0, ProfileService::processFbUserInfo))
    }

    /**
     * 打开多条隐私消息
     * */
    fun openPrivacyMultipleMessage(to_msgid: String, from_msgid: String): Single<String> {
        // Uses the getPrivacyLook overload without msgid, and its result goes to a different
        // handler.
        return api.getPrivacyLook(to_msgid, from_msgid, "privacy/preview")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<String>(TabEntityAdapter(PrivacyMessageHandler::handlePrivacyResponse))
    }

    /**
     * 修改账号隐藏状态
     * */
    fun changeAccountHideStatus(status: Int): Single<Boolean> {
        // This is the only path in this object with a "v2/" prefix.
        return api.updateHideStatus(status, "v2/account/changehide")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<Boolean>(ProfileViewModelCallback(ProfileService::handleHideStatusResult))
    }

    /**
     * 上报账户行为事件
     * */
    fun accountEvent(key: String, value: String, onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
        // Both callbacks may be null, and then the outcome is ignored. An error consumer is always
        // passed to subscribe, so a failure never reaches RxJava's global error handler.
        api.logAccountActivity(key, value, "account/activitylog")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AccountEventConsumer(0) { _: HttpResult<Any> ->
                onSuccess?.invoke()
            }, AccountEventErrorConsumer(0) { e: Throwable ->
                onError?.invoke(e)
            })
    }
}
