package com.dalravia.lib.common.httpbase.utils

import android.util.Log
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.NetException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Reads a failed server call's Throwable: whether the server answered with an error code in the
 * HttpResult envelope (FbApiException), that code, and the text to show the user.
 */
object ErrorCodeCheckUtil {

    fun isApiErrorCode(t: Throwable): Boolean = t is FbApiException

    /** The envelope code, the no-net code of OkHttpInterceptor, the HTTP status, or -1. */
    fun getErrorCode(t: Throwable): Int = when (t) {
        is FbApiException -> t.code
        is NetException -> t.code
        is HttpException -> t.code()
        else -> -1
    }

    fun getError(t: Throwable): String = when (t) {
        is FbApiException, is NetException -> t.message.orEmpty()
        is HttpException -> "Server error (" + t.code() + ")"
        is UnknownHostException, is ConnectException -> "Network unavailable, please check your connection"
        is SocketTimeoutException -> "Network timeout, please try again"
        else -> t.message ?: t.javaClass.simpleName
    }

    fun getExceptionInfo(t: Throwable, withStack: Boolean): String {
        val info = t.javaClass.name + ": code=" + getErrorCode(t) + ", " + t.message
        return if (withStack) info + "\n" + Log.getStackTraceString(t) else info
    }
}
