/*
 * Starts Adjust with production or sandbox settings chosen by AppConfigManager and registers
 * lifecycle callbacks. While no adid is cached under key_adid, it polls Adjust for one.
 * adidSubscription holds the single polling stream, so a later init replaces it.
 */
package com.dalravia.lib.thirdparty.fbadjust

import io.reactivex.disposables.Disposable as DisposableHandle
import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.dalravia.lib.common.AppConfigManager
import app.legal.ConsumerAdapter
import io.reactivex.Observable
import com.dalravia.lib.common.utils.SPUtils
import java.util.concurrent.TimeUnit
import schedulers.AppSchedulers

object FblsAdjustSDK {
    private var adidSubscription: DisposableHandle? = null

    fun init(application: Application) {
        var configName = AppConfigManager.run {
            if (isProductionEnv()) {
                "production"
            } else {
                "sandbox"
            }
        }


        var config = AdjustConfig(
            application,
            "YOUR_ADJUST_APP_TOKEN",
            configName,
            AppConfigManager.isProductionEnv()

        ).apply {
            setLogLevel(
                if (AppConfigManager.isProductionEnv()) {
                    LogLevel.SUPPRESS
                } else {
                    LogLevel.VERBOSE
                }
            )
        }

        Adjust.initSdk(config)
        application.registerActivityLifecycleCallbacks(
            adjustsupport.DisplayUtils()
        )

        val value = SPUtils.getString(application, "key_adid", "")

        // 没有缓存的adid时每5秒尝试读取一次
        if (value.isNullOrEmpty()) {
            // The first tick comes at 5 s, then every 5 s on io. takeWhile rechecks key_adid on
            // main at each tick and completes the stream once it is non-empty, so a value written
            // at 7 s ends polling at the 10 s tick.
            val subscribeOn = Observable.interval(5, 5, TimeUnit.SECONDS, AppSchedulers.io)
                .observeOn(AppSchedulers.main)
                .takeWhile { SPUtils.getString(application, "key_adid", "").isNullOrEmpty() }
            // Disposing first keeps repeated init calls from leaving several pollers running.
            adidSubscription?.dispose()
            adidSubscription = subscribeOn
                .subscribe(ConsumerAdapter(1) {
                    Adjust.getAdid(adjustsupport.DismissClickListener(application))
                })
        }

    }


}
