/*
 * Keeps one process-wide map of request header names to values: app build, device, locale, network
 * state and signed-in user, all filled when the object is first touched. The refresh methods
 * overwrite single entries in place. getOkHttpHeaders copies the map, lets a request's own
 * non-empty UserId and Authorization win, and turns the result into OkHttp Headers. Because init
 * reads the user only once, callers must call updateHeaders after the user changes and
 * homeBackUpdate to refresh the locale, VPN/proxy flag and time-zero entries.
 */
package com.dalravia.lib.common.httpbase

import android.os.Build
import app.res.getUser
import app.res.currentUserId
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.utils.DeviceUtil
import com.dalravia.lib.common.utils.NetworkUtils
import com.dalravia.lib.common.utils.SPUtils
import okhttp3.Headers
import java.util.Locale

object HeaderManager {
    /**
     * Shared by every caller and mutated in place by the update methods, so a change shows up in
     * every header set built afterwards.
     */
    private val headerMap = HashMap<String, String>()

    private const val HTTP_FLIN_HEADER_KEY_ADID = "ad-id"
    private const val HTTP_FLIN_HEADER_KEY_SECRET = "X-Encrypted"
    private const val HTTP_FLIN_HEADER_KEY_CHANNEL = "app-channel"
    private const val HTTP_FLIN_HEADER_KEY_VERSION = "version-name"
    private const val HTTP_FLIN_HEADER_KEY_VERSION_CODE = "version-code"
    private const val HTTP_FLIN_HEADER_KEY_APPNAME = "app-name"
    private const val HTTP_FLIN_HEADER_KEY_PLATFORM = "platfrom"
    private const val HTTP_FLIN_HEADER_KEY_LOCALE = "local"
    private const val HTTP_FLIN_HEADER_KEY_DID = "dev-id"
    private const val HTTP_FLIN_HEADER_KEY_TIME_ZERO = "time-zero"

    private const val HTTP_FLIN_HEADER_KEY_VPN_OR_PROXY = "x-proxy-f"

    private const val HTTP_FLIN_HEADER_KEY_PHONE_PRODUCT = "mb-product"
    private const val HTTP_FLIN_HEADER_KEY_PHONE_DEVICE = "mb-device"
    private const val HTTP_FLIN_HEADER_KEY_PHONE_MANUFACTURER = "mb-manufacturer"
    private const val HTTP_FLIN_HEADER_KEY_PHONE_SDK_INT = "mb-sdk-int"
    private const val HTTP_FLIN_HEADER_KEY_PHONE_HARDWARE = "mb-hardware"
    private const val HTTP_FLIN_HEADER_KEY_USER_MPHONE_BRAND = "mb-brand"
    private const val HTTP_FLIN_HEADER_KEY_USER_MPHONE_MODELS = "mb-models"
    private const val HTTP_FLIN_HEADER_KEY_USER_MPHONE_OS_VER = "ob-osversion"

    private const val HTTP_FLIN_HEADER_KEY_USER_TOKEN = "Authorization"
    private const val HTTP_FLIN_HEADER_KEY_USERID = "UserId"

    /**
     * Runs once, on first access to the object, so user, token and stored ids are whatever they
     * are at that moment; later changes need the matching update method.
     */
    init {
        headerMap[HTTP_FLIN_HEADER_KEY_USERID] = currentUserId ?: ""
        headerMap[HTTP_FLIN_HEADER_KEY_USER_TOKEN] = getUser().auth_token

        headerMap[HTTP_FLIN_HEADER_KEY_VERSION] = AppFbContext.versionName
        headerMap[HTTP_FLIN_HEADER_KEY_VERSION_CODE] = AppFbContext.versionCode.toString()

        headerMap[HTTP_FLIN_HEADER_KEY_APPNAME] = AppFbContext.clientName

        headerMap[HTTP_FLIN_HEADER_KEY_PLATFORM] = "android"

        headerMap[HTTP_FLIN_HEADER_KEY_CHANNEL] = AppConfigManager.clientChannel

        // Build fields are read as possibly null and stored as "" instead, so every key always has
        // a non-null value.
        headerMap[HTTP_FLIN_HEADER_KEY_PHONE_PRODUCT] = Build.PRODUCT ?: ""
        headerMap[HTTP_FLIN_HEADER_KEY_PHONE_DEVICE] = Build.DEVICE ?: ""
        headerMap[HTTP_FLIN_HEADER_KEY_PHONE_MANUFACTURER] = Build.MANUFACTURER ?: ""
        headerMap[HTTP_FLIN_HEADER_KEY_PHONE_SDK_INT] = "${Build.VERSION.SDK_INT}"
        headerMap[HTTP_FLIN_HEADER_KEY_PHONE_HARDWARE] = Build.HARDWARE ?: ""

        headerMap[HTTP_FLIN_HEADER_KEY_USER_MPHONE_BRAND] = Build.BRAND ?: ""
        headerMap[HTTP_FLIN_HEADER_KEY_USER_MPHONE_MODELS] = Build.MODEL ?: ""
        headerMap[HTTP_FLIN_HEADER_KEY_USER_MPHONE_OS_VER] = Build.VERSION.RELEASE ?: ""

        // Both ids fall back to "" when nothing is stored yet; updateDevId and updateAdid replace
        // them later.
        headerMap[HTTP_FLIN_HEADER_KEY_DID] = SPUtils.getString(AppFbContext.context, "key_gaid", "")
        headerMap[HTTP_FLIN_HEADER_KEY_ADID] = SPUtils.getString(AppFbContext.context, "key_adid", "")

        headerMap[HTTP_FLIN_HEADER_KEY_SECRET] = "true"

        // These three are also re-run by homeBackUpdate, since they can change while the process
        // lives.
        updateLanguage()
        updateIsVpnActive()
        updateTimeZero()

    }

    private fun updateIsVpnActive() {
        headerMap[HTTP_FLIN_HEADER_KEY_VPN_OR_PROXY] = NetworkUtils.isVpnOrProxyActive(AppFbContext.context).toString()
    }

    /**
     * A null headers argument simply means no overrides, so the stored map is used as is.
     */
    fun getOkHttpHeaders(headers: Headers?): Headers {

        val userId = headers?.get(HTTP_FLIN_HEADER_KEY_USERID)
        val token = headers?.get(HTTP_FLIN_HEADER_KEY_USER_TOKEN)

        // Works on a copy so per-request overrides never leak into the shared map.
        val headerInterceptorBuilder: HashMap<String, String> = HashMap(headerMap)

        // Only a non-empty value overrides: an incoming UserId "42" replaces the stored one, while
        // "" keeps the stored value.
        userId?.run {
            if (isNotEmpty()) headerInterceptorBuilder[HTTP_FLIN_HEADER_KEY_USERID] = this
        }
        token?.run {
            if (isNotEmpty()) headerInterceptorBuilder[HTTP_FLIN_HEADER_KEY_USER_TOKEN] = this
        }

        // Holds alternating name and value, so 20 entries fill 40 slots and the loop writes two
        // per step.
        val namesAndValues = arrayOfNulls<String>(headerInterceptorBuilder.size * 2)
        var i = 0
        for ((name, value) in headerInterceptorBuilder) {
            // Trimmed here; headersOf below checks them with OkHttp's rules, so an illegal character
            // in any stored value throws here rather than later in the call.
            val cleanName = name.trim()
            val cleanValue = value.trim()
            namesAndValues[i] = cleanName
            namesAndValues[i + 1] = cleanValue
            i += 2
        }

        // The cast holds because the loop fills every slot; headersOf reads the array as name,
        // value pairs.
        return Headers.headersOf(*(namesAndValues as Array<String>))
    }


    /**
     * Refreshes the values that can change between screens without touching the user or id
     * entries.
     */
    fun homeBackUpdate() {

        updateLanguage()

        updateIsVpnActive()

        updateTimeZero()

    }

    /**
     * Needed after login or logout, because init read the user only once.
     */
    fun updateHeaders() {

        headerMap[HTTP_FLIN_HEADER_KEY_USERID] = currentUserId ?: ""
        headerMap[HTTP_FLIN_HEADER_KEY_USER_TOKEN] = getUser().auth_token

    }

    /**
     * Joins language and country with "_": an en-US default gives "en_US", and a locale with no
     * country gives "en_".
     */
    fun updateLanguage() {
        headerMap[HTTP_FLIN_HEADER_KEY_LOCALE] = "${Locale.getDefault().language}_${Locale.getDefault().country}"
    }

    private fun updateTimeZero() {
        headerMap[HTTP_FLIN_HEADER_KEY_TIME_ZERO] = DeviceUtil.getTimeZero()
    }

    /**
     * Returns the live map rather than a copy, so writes through it change later headers.
     */
    fun getHeaders(): HashMap<String, String> {
        return headerMap
    }

    fun updateAdid(adid: String) {
        headerMap[HTTP_FLIN_HEADER_KEY_ADID] = adid
    }

    fun updateDevId(devId: String) {
        headerMap[HTTP_FLIN_HEADER_KEY_DID] = devId
    }
}
