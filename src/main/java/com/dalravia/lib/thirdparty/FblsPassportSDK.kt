/*
 * Lazily created process-wide singleton that runs global setup. passportInit refreshes the request
 * headers, stores the agreement flag as 1, and then initializes Adjust, in that order.
 */
package com.dalravia.lib.thirdparty

import android.app.Application
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.httpbase.HeaderManager
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.thirdparty.fbadjust.FblsAdjustSDK
import java.io.Serializable

/**
 * 通行证全局初始化
 */
class FblsPassportSDK private constructor() : Serializable {

    companion object {
        @JvmStatic
        val instance: FblsPassportSDK by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FblsPassportSDK()
        }
    }


    fun passportInit(application: Application) {
        initActual(application)
    }

    private fun initActual(application: Application) {
        //初始化必携参数
        HeaderManager.updateHeaders()

        //记录协议已同意状态
        SPUtils.put(AppFbContext.context, "agreed_p_agreement_status", 1)

        //第三方sdk初始化
        FblsAdjustSDK.init(application)

    }


    private fun readResolve(): Any {
        //防止反序列化破坏单例，反序列化时返回已有实例，不会创建新对象
        return instance
    }

}
