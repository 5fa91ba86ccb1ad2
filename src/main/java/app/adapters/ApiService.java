/*
 * Declares Retrofit endpoints for account, payment, profile, media, messaging and update calls,
 * each a POST to the root path with a static Domain:API header. Methods that send data are
 * form-encoded, so their @Field values travel as a URL-encoded body, while the others send no form
 * body. The last parameter of every method is attached to the outgoing request as a Retrofit @Tag,
 * where interceptors can read it, and is not written into the body. Results come back as
 * HttpResult inside ApiSingle, which needs a matching call adapter registered on the Retrofit
 * instance that creates this interface.
 */
package app.adapters;

import com.app.sytetix.appbeans.MixDataEntity;
import com.app.sytetix.appbeans.PrivacyLookFbEntity;
import com.app.sytetix.appshoppay.FbPayCallbackResult;
import com.app.sytetix.appshoppay.FbVIPPageData;
import com.app.sytetix.appshoppay.ShopOrderResult;
import com.dalravia.lib.common.comentity.AuthUserEntity;
import com.dalravia.lib.common.comentity.DesiresChildBean;
import com.dalravia.lib.common.comentity.FbMediaEntity;
import com.dalravia.lib.common.comentity.FbUpdateEntity;
import com.dalravia.lib.common.comentity.ProfileSettingBean;
import com.dalravia.lib.common.comentity.ProfileTagFbEntity;
import com.dalravia.lib.common.comentity.UserEntity;
import com.dalravia.lib.common.comentity.UserHideStatusEntity;
import com.dalravia.lib.common.comrepository.resultbean.HttpResult;

import java.util.ArrayList;
import java.util.List;

import httpcall.ApiSingle;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Tag;

/**
 * Every request goes to the same URL with the same header, so calls differ only in their form
 * fields and the tag they carry.
 */
public interface ApiService {

    /**
     * The id_token value is sent as a form field, separately from the tagged token.
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<AuthUserEntity>> loginWithToken(@Field("id_token") String idToken, @Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    public ApiSingle<HttpResult<Object>> deactivateAccount(@Tag String token);

    /**
     * Int fields such as event_from are written as decimal text. A null String argument leaves
     * that key out of the body rather than sending it empty.
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<FbPayCallbackResult>> verifyPayCallback(@Field("order_id") String orderId,
                                                        @Field("third_id") String thirdId,
                                                        @Field("call_data") String callData,
                                                        @Field("event_from") int eventFrom,
                                                        @Field("extra") String extra,
                                                        @Tag String token);

    /**
     * pay_plat goes out as a decimal string, for example 2 becomes "2".
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<ShopOrderResult>> createPayOrder(@Field("pay_plat") int payPlat,
                                                                 @Field("prod_id") String prodId,
                                                                 @Tag String token);

    /**
     * The Java parameter userName is sent under the form key email, and auto_reg goes out as an
     * int.
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<AuthUserEntity>> login(@Field("email") String userName
            , @Field("pwd") String pwd
            , @Field("auto_reg") int auto_reg
            , @Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    public ApiSingle<HttpResult<Object>> logout(@Tag String token);

    /**
     * Five form fields are sent: three ints and two strings, with event_mid and extra omitted from
     * the body when null.
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<Object>> reportEvent(@Field("event_id") int eventId
            , @Field("event_from") int event_from
            , @Field("event_param") int event_param
            , @Field("event_mid") String event_mid
            , @Field("extra") String extra
            , @Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<Object>> updateStatus(@Field("status") int status, @Tag String token);

    /**
     * The declared type is ArrayList rather than List, so the response converter has to produce
     * that concrete list type.
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<ArrayList<FbMediaEntity>>> getMediaList(@Field("from") int from, @Field("last_id") String lastId, @Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<FbMediaEntity>> fetchMedia(@Field("url") String url, @Field("type") int type, @Tag String token);

    /**
     * The long id is written as decimal text, with no truncation to int.
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<Object>> deleteMedia(@Field("id") long id, @Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<Object>> saveSetting(@Field("key") String key, @Field("value") String value, @Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<ArrayList<DesiresChildBean>>> getDesires(@Field("type") int type, @Tag String token);

    /**
     * Nine form fields are sent, and the key spelled brithday must match the server's key exactly.
     * Any null String argument drops its key from the body.
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<ProfileSettingBean>> updateProfile(@Field("step") int step,
                                                                   @Field("nick_name") String nick_name,
                                                                   @Field("brithday") String brithday,
                                                                   @Field("sex") int sex,
                                                                   @Field("sexuality") int sexuality,
                                                                   @Field("sign") String sign,
                                                                   @Field("tag") String tag,
                                                                   @Field("desires") String desires,
                                                                   @Field("media_list") String media_list,
                                                                   @Tag String token);

    /**
     * This call sends no fields, so it carries no form annotation for the reason given above.
     */
    @Headers({"Domain:API"})
    @POST("/")
    public ApiSingle<HttpResult<List<ProfileTagFbEntity>>> getProfileTags(@Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    public ApiSingle<HttpResult<Object>> refreshSession(@Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<Object>> sendMessage(@Field("user_id") String userId, @Field("from") int from, @Field("msg") String msg, @Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<MixDataEntity>> getMixData(@Field("last_id") String lastId, @Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<UserEntity>> getUserById(@Field("user_id") String userId, @Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<PrivacyLookFbEntity>> getPrivacyLook(@Field("to_msgid") String toMsgId, @Field("from_msgid") String fromMsgId, @Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    public ApiSingle<HttpResult<UserEntity>> getUserInfo(@Tag String token);

    /**
     * The Java parameter userId is sent under the form key target_id.
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<Object>> blockUser(@Field("target_id") String userId, @Tag String token);

    /**
     * This call sends the same pair of message ids as getPrivacyLook plus an int media_id.
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<PrivacyLookFbEntity>> getMediaPrivacy(@Field("to_msgid") String toMsgid, @Field("from_msgid") String fromMsgid, @Field("media_id") int media_id, @Tag String token);


    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<Object>> updateConfig(@Field("config") int config, @Tag String token);

    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<UserHideStatusEntity>> updateHideStatus(@Field("hide_status") int status, @Tag String token);

    /**
     * All ids travel in one user_ids string, and the response is a list of UserEntity.
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<List<UserEntity>>> getUsersByIds(@Field("user_ids") String userIds, @Tag String token);

    /**
     * The parameter named token fills the msg field and the one named tag becomes the request tag,
     * so callers pass the message text second and the tag value third.
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<Object>> sendPrivateMessage(@Field("user_id") String userIds, @Field("msg") String token , @Tag String tag);

    /**
     * The last parameter, named desires, is the request tag and not a form field.
     */
    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<FbVIPPageData>> getVipPage(@Field("type") int type, @Field("from") int from, @Tag String desires);

    @Headers({"Domain:API"})
    @POST("/")
    @FormUrlEncoded
    public ApiSingle<HttpResult<Object>> sendAction(@Field("type") int type, @Field("from") int from,   @Tag String desires);

    /**
     * This call sends no fields, so it is an empty POST whose only inputs are the header and the
     * tag.
     */
    @Headers({"Domain:API"})
    @POST("/")
    public ApiSingle<HttpResult<FbUpdateEntity>> checkUpdate(@Tag String desires);

}
