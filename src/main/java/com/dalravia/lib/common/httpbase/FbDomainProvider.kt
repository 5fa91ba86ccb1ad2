package com.dalravia.lib.common.httpbase

import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.utils.SPUtils
import app.res.ValueSupplierImpl

object FbDomainProvider {
    // 0 = production, 1 = dev, 2 = beta
    var curEnv: Int = ValueSupplierImpl.settingValue

    private const val API_URL_PRODUCT = "https://api.app.example"
    private const val API_URL_TEST = "https://api-test.app.example"
    private const val H5_URL = "https://www.app.example"

    const val DOMAIN_API = "Domain:API"         // api 域名
    const val DOMAIN_NONE: String = "Domain:NONE"  // 空域名
    const val KEY_DOMAIN: String = "Domain"

    init {
        // When settingValue is 0, production is forced and the saved "keyEnvType" is ignored.
        curEnv = if (ValueSupplierImpl.settingValue == 0) {
            0
        } else {
            SPUtils.getInt(AppFbContext.getContext(), "keyEnvType", ValueSupplierImpl.settingValue)
        }
    }

    fun get(key: String?): String? {
        // Only "API" resolves. A null or any other key returns null.
        return when (key ?: "") {
            "API" -> getApiUrl()
            else -> null
        }
    }

    fun switchEnv(curEnv: Int) {
        // When settingValue is 0, the call changes nothing and saves nothing.
        if (ValueSupplierImpl.settingValue != 0) {
            this.curEnv = curEnv
            SPUtils.put(AppFbContext.getContext(), "keyEnvType", curEnv)
        }
    }

    fun getApiUrl(): String {
        // The fb.api.url system property, when set, names the API server in place of the built-in ones.
        System.getProperty("fb.api.url")?.let { return it }
        // Every non-zero value, dev and beta included, uses the test URL.
        if (curEnv == 0) {
            return API_URL_PRODUCT
        }
        // 测试环境中 不区分Dev Beta 单纯区分生产与非生产环境
        return API_URL_TEST
    }


    fun getEnv(): Int {
        return curEnv
    }

    fun getEnvStr(): String {
        return if (curEnv == 1) {
            "Dev"
        } else if (curEnv == 2) {
            "Beta"
        } else {
            "Prod"
        }
    }

    // Host of the app's web pages (relative page urls are joined to it): the server named by the
    // fb.api.url system property when it is set, else the web host.
    fun getH5Domain(): String {
        System.getProperty("fb.api.url")?.let { return it }
        return H5_URL
    }
}
