/*
 * Builds one shared Retrofit instance the first time a service is requested and hands out cached
 * API proxies keyed by interface name. The Retrofit instance uses an OkHttp client with 15-second
 * timeouts. Any interceptor from OkHttpInterceptor is added ahead of RouteInterceptor. A Gson
 * converter parses Map<String, Any> through CusObjectTypeAdapter. The base URL is read from
 * FbDomainProvider only once, when that instance is built.
 */
package com.dalravia.lib.common.httpbase

import calladapter.ApiCallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object ComServiceFactory {
    private const val TIMEOUT_SECOND_API = 15

    /**
     * Volatile so the unlocked null check in buildRetrofit sees an instance fully built by another
     * thread.
     */
    @Volatile
    private var retrofit: Retrofit? = null
    private val services: MutableMap<String, Any> = ConcurrentHashMap()

    /**
     * Returns the cached service proxy for [clazz], creating it through Retrofit on first use.
     */
    fun <T> get(clazz: Class<T>): T {
        // Must run first, since the create call below dereferences retrofit with !!.
        buildRetrofit()

        val key: String = clazz.canonicalName ?: ""

        var api: Any? = null
        try {
            if (services.containsKey(key)) {
                api = services[key]
            }
        } catch (e: Exception) {
        }
        if (api == null) {
            api = retrofit!!.create(clazz)
            services[key] = api!!
        }
        return api as T
    }

    /**
     * Maps declared as Map<String, Any> go through CusObjectTypeAdapter, so whole numbers stay Int
     * or Long.
     */
    private val GSON: Gson = GsonBuilder()
        .registerTypeAdapter(
            object : TypeToken<Map<String, Any>>() {}.type, CusObjectTypeAdapter()
        )
        .create()

    private fun buildApiClient(interceptor: Interceptor?): OkHttpClient {

        val builder = OkHttpClient.Builder().apply {
            retryOnConnectionFailure(true)
            followRedirects(true)
            connectTimeout(TIMEOUT_SECOND_API.toLong(), TimeUnit.SECONDS)
            readTimeout(TIMEOUT_SECOND_API.toLong(), TimeUnit.SECONDS)
            writeTimeout(TIMEOUT_SECOND_API.toLong(), TimeUnit.SECONDS)

            // Added before RouteInterceptor, so the caller's interceptor sees each request first.
            interceptor?.let { it -> addInterceptor(it) }
            addInterceptor(
                RouteInterceptor()
            )
        }
        return builder.build()
    }

    private fun buildRetrofit() {
        if (retrofit == null) {
            // Double-checked locking: the second null check stops a thread that waited on the lock
            // from building a second instance.
            synchronized(ComServiceFactory::class.java) {
                if (retrofit == null) {
                    val builder = Retrofit.Builder().apply {
                        client(
                            buildApiClient(
                                OkHttpInterceptor.get()
                            )
                        )
                        addCallAdapterFactory(
                            ApiCallAdapterFactory()
                        )

                        addConverterFactory(GsonConverterFactory.create(GSON))
                        baseUrl(FbDomainProvider.getApiUrl())
                    }

                    retrofit = builder.build()
                }
            }
        }
    }
}
