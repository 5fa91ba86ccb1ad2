/*
 * Every method is a form-encoded POST that carries the header Domain:API, takes its full request
 * path from the @Url argument and its form fields from the @Field parameters, and returns an
 * ApiSingle of HttpResult wrapping the body type. Retrofit binds parameters by annotation, not by
 * position.
 */
package app.adapters;

import com.app.sytetix.appbeans.FbUserChooseResult;
import com.app.sytetix.appbeans.MixDataEntity;
import com.dalravia.lib.common.comentity.ExploreFbEntity;
import com.dalravia.lib.common.comrepository.resultbean.HttpResult;

import httpcall.ApiSingle;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Home feed calls (HomeFeedApi): like/pass, like lists, block, swipe list. As in ApiService, the
 * last parameter is the request path.
 */
public interface AccountService {

    /**
     * The int fields type, from and source are sent as their decimal text.
     */
    @Headers({"Domain:API"})
    @POST
    @FormUrlEncoded
    ApiSingle<HttpResult<FbUserChooseResult>> postSelectUser(@Field("user_id") String userId, @Field("type") int type,
                                                            @Field("from") int from, @Field("trace") String trace,
                                                            @Field("source") int source, @Url String url);

    @Headers({"Domain:API"})
    @POST
    @FormUrlEncoded
    ApiSingle<HttpResult<MixDataEntity>> requestLikeList(@Url String url, @Field("size") int size, @Field("last_id") String lastId);

    @Headers({"Domain:API"})
    @POST
    @FormUrlEncoded
    ApiSingle<HttpResult<Object>> requestViewLikes(@Field("id") int id, @Url String url);

    @Headers({"Domain:API"})
    @POST
    @FormUrlEncoded
    ApiSingle<HttpResult<Object>> requestBlock(@Field("user_id") String userId, @Field("type") int type, @Url String url);

    /**
     * last_ids is a single form field, so any list has to be joined into one string by the caller.
     */
    @Headers({"Domain:API"})
    @POST
    @FormUrlEncoded
    ApiSingle<HttpResult<ExploreFbEntity>> requestSwipeList(@Field("last_ids") String lastIds, @Field("size") int size, @Url String url);
}
