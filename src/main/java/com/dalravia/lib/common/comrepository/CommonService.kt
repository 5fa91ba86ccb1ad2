/*
 * Declares the app's remote endpoints as a Retrofit interface, with Retrofit's annotations
 * imported under aliases. The endpoints cover configuration, tokens, push registration, chat
 * recall, reporting, location switches, profiles, online status and file upload. Every method
 * except uploadFile is sent as a POST to a path from FbComApiPath, passed through a defaulted @Url
 * argument, and carries the static header Domain:API. uploadFile is a PUT to a caller-given URL
 * with Domain:NONE. Replies come wrapped in HttpResult inside ApiSingle, except uploadFile, which
 * returns ObservableCallSource, so the Retrofit instance needs call adapters for both types.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.comentity.AuthUserEntity
import com.dalravia.lib.common.comentity.FbGlobalConfigEntity
import com.dalravia.lib.common.comentity.FbUserOnlineEntity
import com.dalravia.lib.common.comentity.LocationsStateEntity
import com.dalravia.lib.common.comentity.UploadDataBean
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.comentity.VisitorWlmNumFbEntity
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

import java.util.ArrayList
import java.util.TimeZone

import retrofit2.http.FormUrlEncoded as FormPost
import retrofit2.http.POST as HeadWithEmpty
import retrofit2.http.Header
import retrofit2.http.Headers as Host
import retrofit2.http.PUT as Multipart
import retrofit2.http.Field as Param
import retrofit2.http.Body as Part
import retrofit2.http.Url
import okhttp3.RequestBody as File
import httpcall.ApiSingle
import httpcall.ObservableCallSource
import com.dalravia.lib.common.comrepository.FbComApiPath.INSTANCE as FbComApiPath

/**
 * The aliases mean: HeadWithEmpty is POST, Multipart is PUT, Host is Headers, Param is Field, Part
 * is Body, FormPost is FormUrlEncoded and File is okhttp3 RequestBody. Kotlin, not Retrofit, fills
 * defaulted arguments at each call site, so any url can be overridden, and updateSwitch reads
 * TimeZone.getDefault().id at call time and sends 0.0 for omitted coordinates. Retrofit rejects a
 * form-encoded method with no Param, and each here has one. getUploadUrl posts its body raw. Only
 * deletePushToken takes UserId and Authorization as arguments, and queryOnlineIds sends all ids in
 * one user_ids string.
 */
interface CommonService {

    /**
     * 查询列表数量
     */
    @Host("Domain:API")
    @HeadWithEmpty
    fun queryListNum(@Url url: String = FbComApiPath.fbQueryListNum): ApiSingle<HttpResult<VisitorWlmNumFbEntity>>

    /**
     * 获取最新配置
     */
    @Host("Domain:API")
    @HeadWithEmpty
    fun getSystemConfig(@Url url: String = FbComApiPath.fbConfig): ApiSingle<HttpResult<FbGlobalConfigEntity>>

    /**
     * 获取上传地址
     */
    @Host("Domain:API")
    @HeadWithEmpty
    fun getUploadUrl(@Part file: File, @Url url: String = FbComApiPath.fbUploadUrl): ApiSingle<HttpResult<UploadDataBean>>

    /**
     * 更改推送状态
     */
    @Host("Domain:API")
    @HeadWithEmpty
    fun matchRead(@Url url: String = FbComApiPath.fbMatchRead): ApiSingle<HttpResult<Any>>

    /**
     * 消息撤回
     */
    @Host("Domain:API")
    @HeadWithEmpty
    @FormPost
    fun chatRecall(
        @Param("msg_id") msgId: String,
        @Param("sender_id") senderId: String,
        @Param("target_id") targetId: String,
        @Param("sent_time") sentTime: Long,
        @Url url: String = FbComApiPath.fbChatRecall
    ): ApiSingle<HttpResult<Any>>

    /**
     * 更改推送状态
     */
    @Host("Domain:API")
    @HeadWithEmpty
    @FormPost
    fun pushTrace(
        @Param("trace_id") traceId: Int,
        @Url url: String = FbComApiPath.fbPushTrace
    ): ApiSingle<HttpResult<Any>>

    /**
     * 用户上报上传
     */
    @Host("Domain:API")
    @HeadWithEmpty
    @FormPost
    fun reportUser(
        @Param("user_id") userId: String,
        @Param("from") from: Int,
        @Param("report_id") reportId: Int,
        @Url url: String = FbComApiPath.fbUserReport
    ): ApiSingle<HttpResult<Any>>

    /**
     * 刷新token
     */
    @Host("Domain:API")
    @HeadWithEmpty
    fun refreshToken(@Url url: String = FbComApiPath.fbTokenRefresh): ApiSingle<HttpResult<AuthUserEntity>>

    /**
     * 设置更改定位开关
     */
    @Host("Domain:API")
    @HeadWithEmpty
    @FormPost
    fun updateSwitch(
        @Param("location_status") locationStatus: Int,
        @Param("notice_status") noticeStatus: Int,
        @Param("latitude") latitude: Double = 0.0,
        @Param("longitude") longitude: Double = 0.0,
        @Param("time_zero") timeZero: String = TimeZone.getDefault().id,
        @Url url: String = FbComApiPath.fbUpdateSwitch
    ): ApiSingle<HttpResult<LocationsStateEntity>>


    /**
     * 获取其他人个人资料信息
     */
    @Host("Domain:API")
    @HeadWithEmpty
    @FormPost
    fun getUserProfile(@Param("user_id") userId: String, @Url url: String = FbComApiPath.fbOtherProfile): ApiSingle<HttpResult<UserEntity>>


    /**
     *查询在线用户列表
     */
    @Host("Domain:API")
    @HeadWithEmpty
    fun queryOnlineUser(@Url url: String = FbComApiPath.fbOnlineUList): ApiSingle<HttpResult<ArrayList<FbUserOnlineEntity>>>


    /**
     * 查询用户是否在线
     */
    @Host("Domain:API")
    @HeadWithEmpty
    @FormPost
    fun queryOnlineIds(@Param("user_ids") ids: String, @Url url: String = FbComApiPath.fbOnlineInfo): ApiSingle<HttpResult<ArrayList<String>>>


    /**
     * 删除推送token
     */
    @Host("Domain:API")
    @HeadWithEmpty
    @FormPost
    fun deletePushToken(
        @Header("UserId") f: String,
        @Header("Authorization") token: String,
        @Param("push_token") pt: String,
        @Url url: String = FbComApiPath.fbPushToken
    ): ApiSingle<HttpResult<Any>>

    /**
     * 更新推送token
     */
    @Host("Domain:API")
    @HeadWithEmpty
    @FormPost
    fun changePushToken(@Param("push_token") pt: String, @Url url: String = FbComApiPath.fbPushToken): ApiSingle<HttpResult<Any>>

    /**
     * 文件上传
     */
    @Host("Domain:NONE")
    @Multipart
    fun uploadFile(@Url url: String, @Part file: File): ObservableCallSource
}
