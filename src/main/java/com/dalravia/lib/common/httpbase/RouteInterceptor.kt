package com.dalravia.lib.common.httpbase

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Last interceptor before the network: a request that carries its route (the endpoint path) as a
 * String tag (ApiService's @Tag parameter; its @POST("/") is only the base Retrofit needs) is sent
 * to that path on the host it already has (OkHttpInterceptor set the host); requests without such
 * a tag go out unchanged.
 */
class RouteInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val route = request.tag(String::class.java)
        if (route.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        val url = request.url.newBuilder("/" + route.trimStart('/'))?.build() ?: request.url
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
