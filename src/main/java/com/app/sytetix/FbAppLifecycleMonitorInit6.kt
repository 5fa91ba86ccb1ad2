/*
 * On each stop, lowers the shared count of started screens; only the stop that reaches zero marks
 * the app as in the background.
 */
package com.app.sytetix

import android.content.Context
import app.login.DismissClickListener as NoopCallback
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.appevents.AppBackgroundUiEvent
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

internal object FbAppLifecycleMonitorInit6 : (Context) -> kotlin.Unit {
    override fun invoke(it: Context) {
        NoopCallback.sequence--
        if (NoopCallback.sequence == 0) {
            // FbAppModuleStartUserActive1 skips its status update while this flag is true.
            AppConfigManager.configFlagEnabled = true
            FbAppRepository.updateAccountStatus(0)
            SimpleFbRxBus.post(AppBackgroundUiEvent())
        }
    }
}
