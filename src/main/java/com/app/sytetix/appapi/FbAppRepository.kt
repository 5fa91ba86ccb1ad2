/*
 * Wraps a shared ApiService in one call per server action for login, profile, privacy media and
 * messages, shop and payment, visitors, online status and activity logging. Each method passes its
 * arguments and a fixed path string to an api call, runs the request on the io scheduler, and
 * switches to the main thread. Most methods then convert the HttpResult with checkData,
 * checkDataWithRetmsg or a named mapper object and return a Single for the caller to subscribe to.
 * fetchAppUpgradeData, updateAccountStatus, payEventTrace and logAccountEvent subscribe themselves
 * and return nothing. updateAccountStatus and payEventTrace also read or write shared state in
 * AppConfigManager.recordTime and UserSessionManager.userKey.
 */
package com.app.sytetix.appapi

import app.adapters.ApiService
import app.res.isLoggedIn
import app.status.OnLineStatus
import com.app.sytetix.UserSessionManager
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.comrepository.resultbean.HttpResult
import com.dalravia.lib.common.httpbase.ComServiceFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.app.sytetix.appbeans.MixDataEntity
import com.app.sytetix.appbeans.PrivacyLookFbEntity
import com.app.sytetix.appshoppay.FbPayCallbackResult
import com.app.sytetix.appshoppay.FbVIPPageData
import com.app.sytetix.appshoppay.ShopOrderResult
import com.dalravia.lib.common.comentity.AuthUserEntity
import com.dalravia.lib.common.comentity.DesiresChildBean
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.comentity.ProfileSettingBean
import com.dalravia.lib.common.comentity.ProfileTagFbEntity
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.comentity.UserHideStatusEntity
import com.dalravia.lib.common.comrepository.resultbean.checkData
import com.dalravia.lib.common.comrepository.resultbean.checkDataWithRetmsg

/**
 * As a Kotlin object, this has one instance, created on first access, so every caller shares the
 * same api field.
 */
object FbAppRepository {
    /**
     * Fetched once when the object is first initialised; every method below sends its request
     * through this single service instance.
     */
    private val api: ApiService = ComServiceFactory.get(ApiService::class.java)

    /**
     * Fire-and-forget, and the error consumer is empty. Update data from the server is posted as
     * FbUIEventAppUpdate and opens the update dialog (route 1008).
     */
    fun fetchAppUpgradeData(){
        // The Disposable returned by subscribe is discarded here, so the caller cannot cancel this
        // request; the handler is built with false, and the error handler is a shared object.
        api.checkUpdate("global/infoupdate")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FetchAppUpgradeDataHandler(false), FetchAppUpgradeErrorHandler)
    }

    /**
     * 使用 email 登录
     * */
    fun emailLogin(email: String, password: String): Single<AuthUserEntity?> {
        // The 1 is passed unchanged on every call. Because map comes after observeOn,
        // EmailLoginMapper runs on the main thread, and anything it throws reaches the subscriber
        // as an error.
        return api.login(email, password, 1, "auth/emaillogin")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(EmailLoginMapper)
    }

    /**
     * 使用 Google ID Token 登录
     * */
    fun googleLogin(idToken: String): Single<AuthUserEntity?> {
        // Shares EmailLoginMapper with emailLogin, so both sign-in paths give callers the same
        // AuthUserEntity shape.
        return api.loginWithToken(idToken, "auth/googlelogin")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(EmailLoginMapper)
    }

    /**
     * 提交隐私访问请求
     * */
    fun checkPrivacyAuthor(): Single<Any?> {
        // Sends the request through refreshSession with the privacy/submitrequest path;
        // CheckPrivacyAuthMapper decides what the Any? result holds.
        return api.refreshSession("privacy/submitrequest")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(CheckPrivacyAuthMapper)
    }

    /**
     * 获取 用户资料信息
     * */
    fun getMineProfileInfo(): Single<UserEntity?> {
        // checkData is typed to UserEntity, and the Single is declared as nullable UserEntity.
        return api.getUserInfo("account/myprofile")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.checkData<UserEntity>() }
    }


    /**
     * 获取商店列表
     * */
    fun getShopList(orderid: Int, kind: Int): Single<FbVIPPageData?> {
        // orderid and kind are passed through in the same order, and the page data is unpacked
        // with checkData.
        return api.getVipPage(orderid, kind, "payment/shopcatalog")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.checkData<FbVIPPageData>() }
    }


    /**
     * 创建支付订单
     * */
    fun getOrderInfo(prodId:String): Single<ShopOrderResult?> {
        // The first argument is always 1; only prodId varies between calls.
        return api.createPayOrder(1, prodId, "payment/createorder")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.checkData<ShopOrderResult>() }
    }


    // 打开消息的请求
    fun openPrivacyMessage(msgid: Int, to_msgid: String, from_msgid: String): Single<PrivacyLookFbEntity?> {
        // Same path as openPrivacyMultipleMessage, but this uses getMediaPrivacy, which also sends
        // msgid (as media_id).
        return api.getMediaPrivacy(to_msgid, from_msgid, msgid, "privacy/preview")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FbAppRepositoryOpenPrivacyMessage1)
    }


    /**
     * Passes lastId unchanged to getMixData; FbAppRepositoryQueryVisitorList1 builds the
     * MixDataEntity.
     */
    fun queryVisitorList(lastId: String): Single<MixDataEntity?> {
        return api.getMixData(lastId, "account/visitorlist")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FbAppRepositoryQueryVisitorList1)
    }


    /**
     * position and lastid are forwarded in the same order, and the body is read as an ArrayList of
     * FbMediaEntity.
     */
    fun getPrivacyMediaData(position: Int, lastid: String): Single<ArrayList<FbMediaEntity>?> {
        return api.getMediaList(position, lastid, "privacy/mediafiles")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.checkData<ArrayList<FbMediaEntity>>() }
    }
    /**
     * 删除媒体数据
     * */
    fun deletePrivacyMedia(id: Long): Single<String> {
        // Unlike most methods here, this returns a non-null String, so DeletePrivacyMediaMapper
        // must produce a String for every successful response.
        return api.deleteMedia(id, "privacy/deletemedia")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(DeletePrivacyMediaMapper)
    }


    /**
     * 上传隐私媒体
     * */
    fun addPrivacyMedia(type: Int, url: String): Single<FbMediaEntity?> {
        // The api takes url before type, the reverse of this method's parameter order, so both
        // must be kept in step when either signature changes.
        return api.fetchMedia(url, type, "privacy/uploadmedia")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(AddPrivacyMediaMapper)
    }


    /**
     * 刷新账户在线状态
     * */
    fun updateAccountStatus(status: Int) {
        // The reset runs before the login check, so an ONLINE update clears recordTime even when
        // no user is logged in and no request is sent.
        if (status == OnLineStatus.ONLINE) {
            AppConfigManager.recordTime = 0L// 把在线状态的数据刷新间隔归零
        }
        // When no user is logged in, the method returns before any network call.
        if (!isLoggedIn()) {
            return
        }
        // The success handler does not read the result; failures go to
        // FbAppRepositoryStatusChange2, so errors are never left unhandled.
        api.updateStatus(status, "account/accountstatus")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: HttpResult<Any> ->
                //成功后, 把在线状态的请求上一次请求时间戳更新成当前
                if (status == 0) {
                    // The timestamp is stored only when the literal status 0 succeeds. For other
                    // values, recordTime keeps whatever it held, which is 0 right after an ONLINE
                    // call.
                    AppConfigManager.recordTime = System.currentTimeMillis()
                }
            }, FbAppRepositoryStatusChange2)
    }


    /**
     * 支付事件统计
     * */
    fun payEventTrace(orderId: Int, eventType: Int, secondsLeft: Int = 0, extra: String = "") {
        // UserSessionManager.userKey is read at call time, so events report whichever session is
        // current then; secondsLeft defaults to 0 and extra to an empty string.
        api.reportEvent(orderId, eventType, secondsLeft, UserSessionManager.userKey, extra, "payment/trackorder")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FbAppRepositoryPayEventTrace1, FbAppRepositoryPayEventTrace2)
    }


    /**
     * 发起即时聊天
     * */
    fun flashChatAccount(isEmoji: Int, userId: String, msg: String): Single<String> {
        // isEmoji moves to second position for the api. userId is also handed to
        // FlashChatAccountMapper, so the mapper builds its String result with that id.
        return api.sendMessage(userId, isEmoji, msg, "account/instantchat")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FlashChatAccountMapper(userId))
    }


    /**
     * 刷新用户资料信息
     * */

    fun updateProfileInfo(profileParams: FbProfileParams): Single<ProfileSettingBean?> {
        // Every FbProfileParams field is passed by position, with step unwrapped through value, so
        // the order must match updateProfile's parameter list exactly.
        return api.updateProfile(profileParams.step.value, profileParams.nickname, profileParams.birthday, profileParams.sex, profileParams.sexuality, profileParams.sign, profileParams.tag, profileParams.desires, profileParams.media_list, "account/updateprofile")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FbAppRepositoryUpdateProfileInfo1)
    }

    /**
     * 获取资料标签列表
     * */

    fun getInterestTagList(): Single<List<ProfileTagFbEntity>?> {
        // Uses the same global/availabletags path as getProfilePrivateInfo but reads the body as a
        // list of ProfileTagFbEntity.
        return api.getProfileTags("global/availabletags")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.checkData<List<ProfileTagFbEntity>>() }
    }

    /**
     * 获取用户编辑资料私有信息
     * */

    fun getProfilePrivateInfo(): Single<ArrayList<DesiresChildBean>?> {
        // Same path as getInterestTagList, but this goes through getDesires with an extra
        // argument of 1, and the server answers with desires.
        return api.getDesires(1, "global/availabletags")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.checkData<ArrayList<DesiresChildBean>>() }
    }

    /**
     * 删除账户
     * */

    fun deleteSelfAccount(): Single<Any?> {
        // Sends the request through deactivateAccount; DeleteAccountMapper turns the response into
        // the Any? result.
        return api.deactivateAccount("account/removeaccount")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(DeleteAccountMapper)
    }

    /**
     * 上报账户支付状态
     * */

    fun payCallback(kind: Int, orderId: String, thirdId: String, callData: String, extra: String): Single<FbPayCallbackResult?> {
        // kind moves from first parameter to fourth api argument, after callData; the other
        // strings keep their relative order.
        return api.verifyPayCallback(orderId, thirdId, callData, kind, extra, "payment/orderstatus")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FbAppRepositoryPayCallback1)
    }


    /**
     * userId and orderInfo are Ints here and forwarded unchanged to sendAction.
     */
    fun checkWebPay(userId: Int, orderInfo: Int): Single<Any?> {
        // FbAppRepositoryWebPayCheck maps the shopaction response to Any?.
        return api.sendAction(userId,orderInfo, "payment/shopaction")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FbAppRepositoryWebPayCheck)
    }

    /**
     * All ids travel in one String, so the caller must already have joined them in the form the
     * server expects.
     */
    fun queryUserSimpleInfos(userIds: String): Single<List<UserEntity>?> {
        return api.getUsersByIds(userIds, "account/getuserinfo")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FbAppRepositoryQueryUserSimpleInfos1)
    }

    //获取未阅提示
    fun userAlert(): Single<Any?> {
        // Sends through the api method named logout with the user/notifications path;
        // FbAppRepositoryUserAlert maps the response.
        return api.logout("user/notifications")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FbAppRepositoryUserAlert)
    }


    fun querySupportMsgList(targetId: String): Single<Any?> {
        // targetId is sent through blockUser with the global/initialentry path.
        return api.blockUser(targetId, "global/initialentry")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FbAppRepositoryQuerySupportMsgList1)
    }

    fun sayHiMsg(userId: String, msg: String): Single<String> {
        // Like flashChatAccount, the mapper is built per call with userId and returns a non-null
        // String.
        return api.sendPrivateMessage(userId, msg, "account/sendgreeting")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FbAppRepositorySayHiMsg1(userId))
    }


    /**
     * 配置信息变更通知
     * */

    fun noticeConfigUpdate(version: Int): Single<String> {
        // checkDataWithRetmsg yields a String rather than a typed data body.
        return api.updateConfig(version, "account/notifychanges")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.checkDataWithRetmsg() }
    }

    /**
     * 获取用户资料信息
     * */

    fun getUserProfileInfo(userId: String): Single<UserEntity?> {
        // Same mapping as getMineProfileInfo, but it sends the given userId to the viewprofile
        // path.
        return api.getUserById(userId, "account/viewprofile")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.checkData<UserEntity>() }
    }

    /**
     * 打开多条隐私消息
     * */
    fun openPrivacyMultipleMessage(to_msgid: String, from_msgid: String): Single<PrivacyLookFbEntity?> {
        // Uses getPrivacyLook, which sends no msgid.
        return api.getPrivacyLook(to_msgid, from_msgid, "privacy/preview")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FbAppRepositoryOpenPrivacyMultipleMessage1)
    }

    /**
     * 修改账号隐藏状态
     * */
    fun updateHideStatus(status: Int): Single<UserHideStatusEntity?> {
        // The only path here with a v2 prefix; ChangeAccountHideStatusMapper turns the response
        // into the hide-status entity.
        return api.updateHideStatus(status, "v2/account/changehide")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ChangeAccountHideStatusMapper)
    }

    /**
     * 上报账户行为事件
     * */
    fun logAccountEvent(key: String, value: String, onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
        // Both callbacks are optional. Passing null for both makes the call silent, yet an error
        // consumer is always supplied, so failures never go to RxJava's global error handler.
        api.saveSetting(key, value, "account/activitylog")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _: HttpResult<Any> ->
                onSuccess?.invoke()
            }, { e: Throwable ->
                onError?.invoke(e)
            })
    }
}
