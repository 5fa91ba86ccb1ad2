/*
 * Extension checks on HttpResult that throw FbApiException with the result's code, and an empty
 * string for a null msg, when the result is unsuccessful, and otherwise return the data, the
 * result itself or the message.
 */
@file:JvmName("HttpResultKt")

package com.dalravia.lib.common.comrepository.resultbean

inline fun <reified T> HttpResult<T>.checkData(t: T? = null): T? {
    if (!isSuccessful()) {
        throw FbApiException(code, msg ?: "")
    }
    if (data is T) {
        (data as T)?.let { return it }
    }
    // Without data, fall back to an instance built by T's no-arg constructor, else to the given value
    return runCatching {
        // A missing no-arg constructor or a failing newInstance throws inside runCatching, so the
        // result becomes null and the caller's t is returned.
        val constructor = T::class.java.getDeclaredConstructor()
        if (constructor != null) {
            constructor.isAccessible = true
            constructor.newInstance()
        } else {
            null
        }
    }.getOrNull() ?: t
}

fun <T> HttpResult<T>.checkDataWithHttpHead(): HttpResult<T> {
    if (!isSuccessful()) {
        throw FbApiException(code, msg ?: "")
    }
    return this
}

fun <T> HttpResult<T>.checkDataWithRetmsg(): String {
    if (!isSuccessful()) {
        throw FbApiException(code, msg ?: "")
    }
    return msg ?: ""
}
