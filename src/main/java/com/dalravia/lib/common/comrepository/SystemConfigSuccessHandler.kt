/*
 * Applies a fetched global config: it fills empty terms and privacy links with defaults, keeps the
 * config in AppConfigManager, saves it to shared preferences as JSON and posts an open-ad event
 * when a banner exists. In every case it then passes true to the jump block and starts online
 * polling.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.StartOnlinePollFbEvent
import com.dalravia.lib.common.appevents.UIFbOpenAdEvent
import com.dalravia.lib.common.comentity.FbGlobalConfigEntity
import com.dalravia.lib.common.comrepository.resultbean.HttpResult
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.SPUtils
import com.google.gson.Gson

class SystemConfigSuccessHandler(private val jumpBlock: ((Boolean) -> Unit)?) :
    (HttpResult<FbGlobalConfigEntity>?) -> Unit {
    override fun invoke(result: HttpResult<FbGlobalConfigEntity>?) {
        // A null result or null data skips all storage but still reaches the jump block and
        // polling at the end.
        val globalData = result?.data
        if (globalData != null) {
            AppConfigManager.instance.also {
                globalData.html?.apply {

                    // Only empty values are replaced, and the defaults go into the same object
                    // that is stored and saved below.
                    if (this.terms.isEmpty()) {
                        this.terms = "https://www.app.example/terms-of-service"
                    }

                    if (this.privacy.isEmpty()) {
                        this.privacy = "https://www.app.example/privacy-policy"
                    }
                }

                AppConfigManager.globalConfig = globalData
                SPUtils.put(
                    AppFbContext.context,
                    "keyGbGlobalDataConfig",
                    Gson().toJson(globalData)
                )
                globalData.appOpening?.takeIf { it.banner != null }?.let {
                    SimpleFbRxBus.post(UIFbOpenAdEvent(it))
                }
            }
        }
        jumpBlock?.invoke(true)
        SimpleFbRxBus.post(StartOnlinePollFbEvent())
    }
}
