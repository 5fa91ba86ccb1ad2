/*
 * Turns the payment callback result into an FbPayCallbackResult. Success yields the data or an
 * instance built by reflection. Failure throws FbApiException, with a null message replaced by an
 * empty string.
 */
package com.app.sytetix.appapi

import com.app.sytetix.appshoppay.FbPayCallbackResult
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

/**
 * 支付回调
 */
internal object FbAppRepositoryPayCallback1 : Function1<HttpResult<FbPayCallbackResult>, FbPayCallbackResult?> {
    override fun invoke(result: HttpResult<FbPayCallbackResult>): FbPayCallbackResult? {
        val result1 = result
        if (result1.isSuccessful) {
            val data: Any? = result1.data
            // 数据为空或类型不符时，反射创建默认实例，失败则返回 null
            return if (data is FbPayCallbackResult) data
            else runCatching {
                FbPayCallbackResult::class.java.getDeclaredConstructor()?.let {
                    it.isAccessible = true
                    // If the constructor throws, runCatching turns the failure into null instead
                    // of letting it reach the caller.
                    it.newInstance()
                }
            }.getOrNull()
        }
        else throw FbApiException(result1.code, result1.msg ?: "")
    }
}
