/*
 * Sets up the application process. On creation it starts Firebase, stores the application context
 * and reads a dev-mode system property. Only in the main process does it register startup tasks
 * with the Initializer singleton, run them at once and post another pass 500 ms later. When
 * automatic language is on, a configuration change recreates every tracked activity. The
 * companion's initDevIdData resolves a device id on the io scheduler and writes it to preferences
 * and the header manager, and onTerminate disposes the subscriptions held in AppDisposables and
 * the IM core.
 */
package com.app.sytetix

import inittasks.CancelClickListener
import app.login.DeferredStartRunnable as DeferredInitTask
import app.login.LanguageInitTask
import app.login.PassportInitTask
import startup.DevIdInitTask
import startup.InitTasksRunnable
import startup.Initializer
import stack.ActivityStack.Holder as ActivityTracker

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration

import androidx.multidex.MultiDex

import app.res.ValueSupplierImpl
import com.app.sytetix.imchat.IMFbCore
import com.dalravia.base.core.baseutils.LanguageUtil
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.fileload.FbResourceManager
import com.dalravia.lib.common.httpbase.HeaderManager
import com.dalravia.lib.common.utils.DeviceUtil
import com.dalravia.lib.common.utils.SPUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.FirebaseApp

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

@Suppress("MaxLineLength")
class FlinGoApplication : Application() {

    companion object {

        /**
         * Flowable.just(1) only moves the work to the io scheduler, because the advertising id
         * lookup blocks and must not run on the main thread. The empty error consumer means a
         * failing subscription does nothing further.
         */
        @JvmStatic
        fun initDevIdData(application: FlinGoApplication) {
            Flowable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val devId = HeaderManager
                    val context = application.applicationContext
                    var AdId1: String? = null
                    // Prefer the advertising id unless tracking is limited or the id is zeroed out
                    AdId1 = try {
                        val advertisInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                        var AdId: String? = null
                        if (advertisInfo != null) AdId = advertisInfo.id
                        if (!AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
                                && AdId != "00000000-0000-0000-0000-000000000000"
                        ) AdId ?: ""
                        else DeviceUtil.getUniqueId(context) ?: ""
                    } catch (e: Throwable) {
                        ""
                    }
                    // The check is true for both null and empty, so either case falls back to the
                    // unique id. For example, if the lookup threw, the empty string is replaced
                    // here.
                    if (AdId1?.isEmpty() != false) {
                        AdId1 = DeviceUtil.getUniqueId(context) ?: ""
                    }
                    // The same id is saved under "key_gaid" and then passed to the header manager,
                    // so both hold one value.
                    SPUtils.put(context, "key_gaid", AdId1)
                    devId.updateDevId(AdId1)
                }, {})
        }

        const val DEFAULT_FLAG = 0
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val languageUtil = LanguageUtil.instance
        // Activities are recreated only when the language follows the system, so they reload their
        // resources for the new configuration.
        if (languageUtil != null && languageUtil.isAutoLanguage) {
            val tracker = ActivityTracker.instance
            if (!tracker.activities.isEmpty()) {
                val activities = tracker.activities
                activities.forEach {
                    it.recreate()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Firebase and AppFbContext.context are set before any startup task below can use them.
        FirebaseApp.initializeApp(this)
        AppFbContext.context = applicationContext
        // A developer build is started with -Dfb.dev.mode=1 (as the api url with -Dfb.api.url): it offers the
        // environment switch (DevelopEnvUtils). Production (0) is the default.
        ValueSupplierImpl.settingValue = Integer.getInteger("fb.dev.mode", 0)

        SPUtils.getInt(this@FlinGoApplication, "device_flag", DEFAULT_FLAG)

        // The main process is named after the package. The loop finds the running process entry
        // whose pid matches this one. If the list is null or nothing matches, currentProcName
        // stays null and every startup task is skipped, as it is for processes with a suffixed
        // name.
        val currProcess = packageName
        val am: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processInfo = am.runningAppProcesses
        val pid = android.os.Process.myPid()
        var currentProcName: String? = null
        if (processInfo != null) {
            for (procInfo in processInfo) {
                if (procInfo.pid == pid) {
                    val procName = procInfo.processName
                    if (procName != null) {
                        currentProcName = procName
                        break
                    }
                }
            }
        }

        // Initialization only runs in the main process
        if (currProcess == currentProcName) {
            // Tasks are handed to the Initializer in the order they are added.
            val initializer = Initializer.instance

            initializer.addTask(LanguageInitTask(this@FlinGoApplication))

            initializer.addTask(AppInitTask(this@FlinGoApplication))

            initializer.addTask(CancelClickListener(this@FlinGoApplication))

            initializer.addTask(PassportInitTask(this@FlinGoApplication))

            initializer.addTask(DevIdInitTask(this@FlinGoApplication, 1))

            initializer.addTask(DeferredInitTask(this@FlinGoApplication, 0))

            // Run the synchronous tasks first, then hand the asynchronous ones to the executor.
            // The lists are cleared after dispatch, so a task runs once per addTask.
            InitTasksRunnable(initializer, 1).run()
            // A second pass runs on the initializer's handler 500 ms after the immediate one.
            initializer.handler.postDelayed(InitTasksRunnable(initializer, 1), 500L)
        }
    }

    /**
     * Android calls onTerminate only in emulated process environments, never on a production
     * device.
     */
    override fun onTerminate() {
        super.onTerminate()

        if (AppDisposables.devIdObserver != null) {
            AppDisposables.devIdObserver!!.dispose()
        }

        // The observer and flag are reset to null and 0 even when no observer was set.
        AppDisposables.devIdObserver = null
        AppDisposables.devIdFlag = 0L
        val tokenDisposable = AppDisposables.tokenDisposable
        tokenDisposable.dispose()
        tokenDisposable.clear()

        val appConfigManager = AppConfigManager
        FbResourceManager.clean()
        // The IM core's own disposables are disposed last, after the resource manager is cleaned.
        IMFbCore.getInstance().disposables.dispose()
    }
}
