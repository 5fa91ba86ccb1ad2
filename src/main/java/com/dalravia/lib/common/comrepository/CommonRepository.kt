/*
 * Wraps CommonService requests behind one singleton. Each method starts a call on comApi, runs it
 * on the RxJava io scheduler and moves results to the Android main thread. Twelve methods
 * subscribe themselves and reach caller lambdas through handler objects built with those lambdas.
 * deletePushToken, updatePushToken and uploadFile instead return a Single for the caller to
 * subscribe to. The apply and accept helpers let outside consumers reuse the same map steps, or
 * run a function on a value.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comentity.FbUserOnlineEntity
import com.dalravia.lib.common.comentity.LocationsStateEntity
import com.dalravia.lib.common.comentity.UpLoadImageBean
import com.dalravia.lib.common.comentity.UploadResult
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.httpbase.ComServiceFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import java.io.File

object CommonRepository {
    /**
     * Created when the object is first used; every request method here shares this one service
     * instance.
     */
    internal val comApi = ComServiceFactory.get(CommonService::class.java)

    /**
     * The switch value goes in the first updateSwitch position with -1 in the second, the reverse
     * of updateNoticeSwitch, so each call sends one switch value beside a -1. When the caller
     * gives no coordinates, the defaults of 0.0 are sent.
     */
    fun updateLocationSwitch(
        useLocation: Int,
        latitude: Double = 0.0,
        longitude: Double = 0.0,
        onLocationUpdated: (LocationsStateEntity) -> Unit = {}
    ) {
        // subscribeOn puts the request on the io scheduler and observeOn delivers to the main
        // thread, so both handlers may touch UI. The same order holds in every chain here except
        // uploadFile.
        comApi.updateSwitch(useLocation, -1, latitude, longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateLocationSwitchSuccess(onLocationUpdated), UpdateLocationSwitchFailure)
    }
    fun chatRecall(
        msgId:String,
        senderId:String,
        targetId:String,
        timestamp:Long,
        callback: (Boolean) -> Unit

    )
    {
        // map follows observeOn, so ChatRecallMapper runs on the main thread. The callback gets
        // true only once the mapper returns. An exception thrown by the mapper goes to
        // ChatRecallErrorHandler, which holds the same callback.
        comApi.chatRecall(msgId,senderId,targetId, timestamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ChatRecallMapper)
            .subscribe({
                callback(true)
            }, ChatRecallErrorHandler(callback))
    }

    /**
     * The map step of a chat-recall request made by app.login.MappingConsumer: the response's data, or
     * FbApiException when it failed (as ChatRecallMapper). The function is that caller's error handler,
     * which gets the error through its subscribe step, not here.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun applyChatRecall(response: Any?, function: (Any?) -> Unit): Any? =
        ChatRecallMapper(response as com.dalravia.lib.common.comrepository.resultbean.HttpResult<Any>)

    // The Consumers of this package (AvatarLoader, FunctionConsumer, ...) hand their value and
    // function here (a lambda's compiled form): each runs the function on the value.
    @JvmStatic fun acceptSystemConfigResult(value: Any?, function: (Any?) -> Any?) { function(value) }
    @JvmStatic fun acceptOnlineUsers(value: Any?, function: (Any?) -> Any?) { function(value) }
    @JvmStatic fun acceptOnlineUsersError(value: Any?, function: (Any?) -> Any?) { function(value) }
    @JvmStatic fun acceptOnlineIds(value: Any?, function: (Any?) -> Any?) { function(value) }
    @JvmStatic fun acceptOnlineIdsError(value: Any?, function: (Any?) -> Any?) { function(value) }
    @JvmStatic fun acceptMatchRead(value: Any?, function: (Any?) -> Any?) { function(value) }
    @JvmStatic fun acceptUploadFile(value: Any?, function: (Any?) -> Any?) { function(value) }
    @JvmStatic fun acceptLocationSwitch(value: Any?, function: (Any?) -> Any?) { function(value) }
    @JvmStatic fun acceptNoticeSwitch(value: Any?, function: (Any?) -> Any?) { function(value) }
    @JvmStatic fun <T> acceptReportUserError(value: T?, function: (T?) -> Unit) { function(value) }
    @JvmStatic fun deliverToCallback(value: Any?, function: (Any?) -> Any?) { function(value) }
    @JvmStatic fun acceptPushTrace(value: Any?, function: (Any?) -> Any?) { function(value) }
    @JvmStatic fun acceptPushTraceError(value: Any?, function: (Any?) -> Any?) { function(value) }

    /** The map steps of deletePushToken / updatePushToken (their mappers); the function is the caller's own, given its value later. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun applyDeletePushToken(response: Any?, function: (Any?) -> Unit): Any? = DeletePushTokenMapper(response as com.dalravia.lib.common.comrepository.resultbean.HttpResult<Any>)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun applyUpdatePushToken(response: Any?, function: (Any?) -> Unit): Any? = UpdatePushTokenResult(response as com.dalravia.lib.common.comrepository.resultbean.HttpResult<Any>)

    fun deletePushToken(
        userId: String,
        accessToken: String
    ): Single<Any> {
        // No subscription happens here. The caller subscribes to the returned Single, and
        // DeletePushTokenMapper then runs on the main thread.
        return comApi.deletePushToken(userId, accessToken, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(DeletePushTokenMapper)
    }


    /**
     * Both handlers hold the nullable block, so a null block is passed to them as is. The returned
     * Disposable is the caller's handle for disposing of the subscription.
     */
    fun getSystemConfig(
        block: ((Boolean) -> Unit)? = null
    ): Disposable {
        return comApi.getSystemConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SystemConfigSuccessHandler(block), SystemConfigErrorHandler(block))
    }

    fun getUserInfo(
        userId: String,
        block: (UserEntity) -> Unit
    ) {
        // UserInfoErrorHandler is built without block, so block is reachable only through the
        // success handler.
        comApi.getUserProfile(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserInfoSuccessHandler(block), UserInfoErrorHandler())
    }

    /**
     * The empty success lambda discards whatever MatchReadMapper returns. Errors, including one
     * thrown by the mapper, go to MatchReadErrorHandler.
     */
    fun matchRead() {
        comApi.matchRead()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(MatchReadMapper)
            .subscribe({
            }, MatchReadErrorHandler())
    }

    fun pushTrace(traceType: Int) {
        comApi.pushTrace(traceType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PushTraceSuccessLogger, PushTraceErrorLogger)
    }

    /**
     * Takes no input and returns nothing. The mapper and both handlers are shared objects, so
     * results leave only through whatever those objects do.
     */
    fun queryListNum() {
        comApi.queryListNum()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(QueryListNumMapper)
            .subscribe(QueryListNumSuccessHandler, QueryListNumErrorHandler)
    }

    fun queryOnlineIds(
        userIds: String,
        block: (Boolean, ArrayList<String>?) -> Unit
    ) {
        comApi.queryOnlineIds(userIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // On failure a null list comes with false, so callers must check the flag to tell an
            // error from no online ids.
            .subscribe(QueryOnlineIdsSuccess(block), QueryOnlineIdsFailure(block))
    }

    /**
     * Same flag-and-list pattern as queryOnlineIds: each handler holds block and reports through
     * it.
     */
    fun queryOnlineUser(
        block: (Boolean, ArrayList<FbUserOnlineEntity>?) -> Unit
    ) {
        comApi.queryOnlineUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(QueryOnlineUserSuccess(block), QueryOnlineUserFailure(block))
    }

    fun refreshToken() {
        comApi.refreshToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RefreshTokenSuccess, RefreshTokenFailure)
    }

    fun reportUser(
        toUserId: String,
        userReportType: Int,
        matchId: Int
    ) {
        // toUserId is handed to ReportUserEvent so the success step knows which user was reported.
        // ReportUserMessage first maps the response on the main thread.
        comApi.reportUser(toUserId, userReportType, matchId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ReportUserMessage)
            .subscribe(ReportUserEvent(toUserId), ReportUserError)
    }

    fun updateNoticeSwitch(isPush: Int) {
        // Mirror of updateLocationSwitch: -1 goes in the first position and isPush in the second,
        // and no coordinates are passed.
        comApi.updateSwitch(-1, isPush)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateNoticeSwitchSuccess, UpdateNoticeSwitchFailure)
    }

    fun updatePushToken(
        token: String
    ): Single<Any> {
        return comApi.changePushToken(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(UpdatePushTokenResult)
    }
    fun uploadFile(
        file: File,
        fileMd5:String,
        upLoadImageBean: UpLoadImageBean?,
        msgType:Int = 0
    ): Single<UploadResult> {

        // The md5 is sent as the file name
        val requestBody = FormBody.Builder()
            .add("file_name", fileMd5)
            .add("content_type", "")
            .build()
        // This is a two-step upload. getUploadUrl posts the form, UploadFileResult maps the reply,
        // and UploadFileCall, holding file and msgType, makes the second request, whose Single
        // becomes the result. observeOn comes last, so map, flatMap and doOnError run off the main
        // thread. doOnError only observes a failure, and the error still reaches the caller's
        // subscriber.
        return comApi.getUploadUrl(requestBody)
            .subscribeOn(Schedulers.io())
            .map(UploadFileResult)
            .flatMap(UploadFileCall(
                    file,
                    msgType
                )
            ).doOnError(UploadFileErrorHandler).observeOn(AndroidSchedulers.mainThread())
    }
}
