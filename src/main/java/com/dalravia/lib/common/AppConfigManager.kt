/*
 * Holds the app's one-time startup wiring and the process-wide settings read from a cached global
 * config. The app calls initApp once with the Application: it fills AppFbContext, picks the API
 * environment, loads the config and starts the network and token work. The companion's getters
 * then read globalConfig and fall back to fixed defaults when a field is missing or empty.
 */
package com.dalravia.lib.common

import android.content.IntentFilter
import android.net.ConnectivityManager
import app.view.util.PurchaseUtils
import android.app.Application
import appstate.ApiEnvState
import app.res.isLoggedIn
import com.dalravia.base.core.baseview.recyclerview.RvViewManager
import com.app.sytetix.ImCoreCallbackImpl
import com.dalravia.lib.common.comentity.FbGlobalConfigEntity
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.httpbase.FbDomainProvider
import com.dalravia.lib.common.httpbase.HeaderManager
import com.dalravia.lib.common.httpbase.state.NetworkStateReceiver
import com.dalravia.lib.common.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import imcore.IImSessionCallback
import listener.ListenerHolder
import wrapper.LambdaListener

class AppConfigManager private constructor() {


  /**
   * AppFbContext.context must be set before loadGlobalConfig and RvViewManager.setContext, because
   * both read it.
   */
  fun initApp(application: Application) {
    imCoreCallBack = ImCoreCallbackImpl
    PurchaseUtils.commonLib = this
    AppFbContext.context = application.applicationContext
    AppFbContext.versionCode = 105
    AppFbContext.versionName = "1.0.3"
    AppFbContext.clientName = "Flingo"
    // Map the api environment name to its env code (0 = prod, 1 = dev, 2 = test)
    val apiEnv = "prod"
    // With env "prod" the code is 0, so FbDomainProvider.switchEnv(0) runs; codes 1 and 2 only set
    // ApiEnvState.env.
    apiEnv.takeIf { it.isNotEmpty() }?.let { env ->
      val envType = when (env) {
        "test" -> 2
        "dev" -> 1
        else -> 0
      }
      ApiEnvState.env = envType
      if (envType == 0) {
        FbDomainProvider.switchEnv(ApiEnvState.env)
      }
    }
    clientChannel = "flingo"
    application.registerActivityLifecycleCallbacks(AppFbContext)
    loadGlobalConfig()
    CommonRepository.getSystemConfig { }
    // Any exception from the login check or the token refresh is dropped, so startup goes on.
    runCatching {
      if (isLoggedIn()) {
        CommonRepository.refreshToken()
      }
    }
    RvViewManager.setContext(AppFbContext.context)
    val intentFilter = IntentFilter()
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
    application.registerReceiver(NetworkStateReceiver(), intentFilter)
    ListenerHolder.listener = LambdaListener({ }, 1)
    HeaderManager.updateLanguage()
  }

  companion object {
    var stateFlag = false
    var statusFlag = false
    var switchFlag = false
    var recordTime = 0L
    /** Set by the splash on every start. */
    var pushEnabled = false
    /** Set to true by AppStartupCallback3. */
    var prodEnvEnabled = false
    /** True while the app is in the background (no activity started), see FbAppLifecycleMonitorInit6/7. */
    var configFlagEnabled = false
    var imCoreCallBack: IImSessionCallback? = null

    val instance: AppConfigManager = AppConfigManager()


    var clientChannel = ""

    // 公共数据
    var globalConfig: FbGlobalConfigEntity? = FbGlobalConfigEntity()

    /**
     * An empty or missing stored string leaves globalConfig as it was. A string that fails to
     * parse, or parses to null, replaces it with a fresh default entity.
     */
    fun loadGlobalConfig(): FbGlobalConfigEntity? {
      var dataStr = SPUtils.getString(AppFbContext.context, "keyGbGlobalDataConfig", "")
      var config: FbGlobalConfigEntity? = null
      if (!dataStr.isNullOrEmpty()) {
        try {
          val type = object : TypeToken<FbGlobalConfigEntity?>() {
          }.type
          config = Gson().fromJson(dataStr, type)
        } catch (_: Exception) {
        }
        globalConfig = config ?: FbGlobalConfigEntity()
      }
      return globalConfig
    }

    /**
     * A null or empty pushAccount falls back to the fixed default.
     */
    fun getPushAccount(): String {
      val pushAccount = globalConfig?.sysAccount?.pushAccount
      if (!pushAccount.isNullOrEmpty())
        return pushAccount
      return "20002"
    }

    fun getOnlineQueryIntervalMs(): Long {
      // Raises the interval to at least 60 seconds and stores that back into globalConfig. For
      // example, 30 becomes 60 and gives 60000 ms; a null config also gives 60000.
      if ((globalConfig?.onlineQueryInterval ?: 60) < 60) {
        globalConfig?.onlineQueryInterval = 60
      }
      return ((globalConfig?.onlineQueryInterval ?: 60) * 1000).toLong()
    }

    fun getServiceAccount(): String {
      // The elvis is evaluated before the comparison, so a null or empty serviceAccount becomes
      // null here.
      val realService = globalConfig?.sysAccount?.serviceAccount.let {
        if (it?.length ?: 0 > 0) it else null
      }
      if (realService != null)
        return realService
      return "10001208"
    }

    fun getNoticeAccount(): String {
      val realService =
          globalConfig?.sysAccount?.takeIf { !it.noticeAccount.isNullOrEmpty() }?.noticeAccount
      if (realService != null)
        return realService
      return "20001"
    }

    fun hasExtendedConfigFlag(): Boolean {
      // Tests bit 12 of config: a value of 4096 gives true, and 4095 or a null config gives false.
      return (globalConfig?.config ?: 0) and (1 shl 12) > 0
    }

    fun isFreeAppPayType(): Boolean {
      return globalConfig?.appPayType == 0
    }


    /**
     * Reads the env from FbDomainProvider, not from ApiEnvState.
     */
    fun isProductionEnv(): Boolean {
      return FbDomainProvider.getEnv() == 0
    }
  }
}
