/*
 * On each start, clears configFlagEnabled and raises the shared count. Only the first start from
 * zero reports online status, starts user-activity tracking when logged in, and posts the
 * foreground event.
 */
package com.app.sytetix

import android.content.Context
import app.status.OnLineStatus
import app.login.DismissClickListener as NoopCallback
import app.res.isLoggedIn
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.appevents.AppForegroundUiEvent
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

internal object FbAppLifecycleMonitorInit7 : (Context) -> kotlin.Unit {
    override fun invoke(it: Context) {
        // This is cleared on every start, not only the first, so any started screen ends the
        // background state.
        AppConfigManager.configFlagEnabled = false
        NoopCallback.sequence++
        if (NoopCallback.sequence == 1) {
            FbAppRepository.updateAccountStatus(OnLineStatus.ONLINE)
            if (isLoggedIn()) {
                UserSessionManager.startUserActive()
            }
            SimpleFbRxBus.post(AppForegroundUiEvent())
        }
    }
}
