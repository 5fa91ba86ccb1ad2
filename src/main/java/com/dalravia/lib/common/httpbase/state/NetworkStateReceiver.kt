package com.dalravia.lib.common.httpbase.state

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalravia.lib.common.appevents.UINetStateChangedEvent
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.NetworkUtils

/** Registered for CONNECTIVITY_ACTION by AppConfigManager.initApp: posts the new network state on the bus. */
class NetworkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        SimpleFbRxBus.post(UINetStateChangedEvent(NetworkUtils.currentNetworkType(context)))
    }
}
