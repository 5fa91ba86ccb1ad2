/*
 * Supplies a persistent device identifier and the default time zone ID. getUniqueId returns null
 * for a null context; otherwise it reads the saved ID from SPUtils. When that is missing or empty,
 * it builds "custom_" plus FbMD5Util.encodeMD5 of a random UUID joined with the current time, then
 * saves it, so later calls return the stored value.
 */
package com.dalravia.lib.common.utils

import android.content.Context
import com.dalravia.lib.common.AppConfigManager
import java.util.TimeZone
import java.util.UUID

object DeviceUtil {
    private fun createDeviceId(context: Context): String {
        val deviceId =  getCustomDeviceId()
        SPUtils.put(context, "key_app_device_id", deviceId)
        return deviceId
    }

    private fun getCustomDeviceId(): String {
        val uuid = UUID.randomUUID().toString()
        return "custom_" + FbMD5Util.encodeMD5("$uuid${System.currentTimeMillis()}")
    }

    private fun readDeviceId(context: Context): String? {
        var deviceId: String? =
            SPUtils.getString(context, "key_app_device_id")
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = createDeviceId(context)
        }
        return deviceId
    }


    fun getUniqueId(context: Context?): String? {
        val entity: AppConfigManager? = AppConfigManager.instance
        return if(context ==null){
            null
        }else readDeviceId(context)
    }

    fun getTimeZero():String{
        // The result is a zone ID string, not an offset.
        val zoneName = TimeZone.getDefault().id
        return zoneName
    }

}
