/*
 * Once the current time passes activeExpireTime by more than 10 seconds, reports status
 * configInt31 unless the app is backgrounded. It then disposes and clears activeObserver and
 * resets the expiry time to 0.
 */
package com.app.sytetix

import app.codes.AesConfig
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.lib.common.AppConfigManager

internal object FbAppModuleStartUserActive1 : (Long?) -> kotlin.Unit {
    override fun invoke(it: Long?) {
        val now = System.currentTimeMillis()
        // For example, with an expiry of 50_000 ms, a tick at 60_000 does nothing and a tick at
        // 60_001 acts.
        if (now > UserSessionManager.activeExpireTime + 10_000L) {
            if (!AppConfigManager.configFlagEnabled) {
                FbAppRepository.updateAccountStatus(AesConfig.configInt31)
            }
            UserSessionManager.activeObserver?.dispose()
            UserSessionManager.activeObserver = null
            UserSessionManager.activeExpireTime = 0L
        }
    }
}
