/*
 * Runs the app's startup wiring as a Runnable, in this order: it sets up AppConfigManager with the
 * application, puts the route parser and upload handle into AppFbContext, registers lifecycle
 * callbacks by event, and subscribes to user-right updates on the bus. The callbacks registered
 * here later share the counter NoopCallback.sequence and the flag
 * AppConfigManager.configFlagEnabled to tell foreground from background.
 */
package com.app.sytetix

import android.app.Application
import com.app.sytetix.fbapproute.ActionParser
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.LifecycleEvent
import com.dalravia.lib.common.comentity.UserRightBean
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.fileload.upload.UploadImageImpl

class AppInitTask(private val application: FlinGoApplication) : Runnable {

    override fun run() {
        val appContext: Application = application
        initConfigManager(appContext)
        initFbAppContext()
        initLifecycleMonitor()
        initRxBus()
    }

    /**
     * 配置管理器初始化
     */
    private fun initConfigManager(appContext: Application) {
        AppConfigManager.instance.initApp(appContext)
    }

    /**
     * 全局上下文与上传句柄初始化
     */
    private fun initFbAppContext() {
        AppFbContext.routeParser = ActionParser.instance
        AppFbContext.uploadHandle = UploadImageImpl.instance
    }

    /**
     * 应用生命周期监听初始化
     */
    private fun initLifecycleMonitor() {
        AppFbContext.registerLifecycleCallback(LifecycleEvent.RESUME, FbAppLifecycleMonitorInit1)
        AppFbContext.registerLifecycleCallback(LifecycleEvent.RESUME, FbAppLifecycleMonitorInit2)
        AppFbContext.registerLifecycleCallback(LifecycleEvent.RESUME, FbAppLifecycleMonitorInit3)
        AppFbContext.registerLifecycleCallback(LifecycleEvent.CREATE, FbAppLifecycleMonitorInit4)
        AppFbContext.registerLifecycleCallback(LifecycleEvent.DESTROY, FbAppLifecycleMonitorInit5)
        // STOP and START are a pair: START raises the shared count and STOP lowers it, so the
        // first start reports foreground and the last stop reports background.
        AppFbContext.registerLifecycleCallback(LifecycleEvent.STOP, FbAppLifecycleMonitorInit6)
        AppFbContext.registerLifecycleCallback(LifecycleEvent.START, FbAppLifecycleMonitorInit7)
    }

    /**
     * RxBus 权限变化监听初始化
     */
    private fun initRxBus() {
        // The value that observe returns is kept in UserSessionManager.scheduler, so the
        // subscription is held by that container.
        UserSessionManager.scheduler.add(SimpleFbRxBus.observe(UserRightBean::class, FbAppModuleInit1))
    }
}
