/*
 * Supplies an OkHttp interceptor that fails fast when there is no network and strips the request's
 * Domain header. When FbDomainProvider maps that domain to a base URL, the request is sent to that
 * scheme, host and port, and its headers are rebuilt from HeaderManager.
 */
package com.dalravia.lib.common.httpbase

import com.dalravia.lib.common.utils.NetworkUtils
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comrepository.resultbean.NetException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

object OkHttpInterceptor {
    fun get(): Interceptor =
            object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Throws before the chain runs, so no request goes out offline and callers see
                    // code -11111.
                    if (!NetworkUtils.isNetworkConnected(AppFbContext.context)) {
                        throw NetException(-11111,"no net")
                    }

                    var request = chain.request()

                    val builder = request.newBuilder()

                    // Read before removal, because the header is only a routing hint and is never
                    // sent; with several values only the first counts.
                    val domains = request.headers.values("Domain")
                    builder.removeHeader("Domain")
                    val domain =  if (domains.isNullOrEmpty().not()) {
                        domains?.get(0)
                    }else {
                        null
                    }

                    // Receives null when the request had no Domain header.
                    val getFbDomain = FbDomainProvider.get(domain)

                    // With no mapping the URL stays unchanged and only the Domain header is
                    // dropped; HeaderManager's headers are not added on this path.
                    request = if (getFbDomain.isNullOrEmpty()) {
                        builder.build()
                    } else {
                        val httpUrl = getFbDomain.toHttpUrlOrNull()

                        // Keep path and query, take scheme, host and port from the mapped domain
                        val newUrl = request.url.newBuilder().let {
                            it.scheme(httpUrl!!.scheme)
                            it.host(httpUrl.host)
                            it.port(httpUrl.port)
                            it.build()
                        }

                        val originHeaders = request.headers

                        builder.let {
                            it.url(newUrl)
                            // Replaces every header on the builder, so only HeaderManager's set
                            // goes out, with the original UserId and Authorization kept when they
                            // are non-empty.
                            it.headers(HeaderManager.getOkHttpHeaders(originHeaders))
                            it
                        }.build()
                    }

                    val proceed = chain.proceed(request)
                    return proceed


                }
            }
}
