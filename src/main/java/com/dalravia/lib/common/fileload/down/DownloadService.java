/*
 * Declares the Retrofit endpoints used for downloading: a streamed fetch of a file at any URL, and
 * a POST that returns the resource list.
 */
package com.dalravia.lib.common.fileload.down;

import com.dalravia.lib.common.comrepository.resultbean.HttpResult;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

import httpcall.ApiSingle;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {

    @Streaming
    @GET
    ApiSingle<Response<ResponseBody>> downloadFile(@Url String fileUrls);

    @POST("voiceapp/resource/list")
    @Headers("Domain:API")
    ApiSingle<HttpResult<List<FbResEntity>>> fetchResourceList();
}
