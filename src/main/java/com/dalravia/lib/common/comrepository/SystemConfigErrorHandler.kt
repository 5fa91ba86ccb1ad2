/*
 * On failure, passes false to the optional jump block and still posts the event that starts online
 * polling, as the success path does.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.appevents.StartOnlinePollFbEvent
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

class SystemConfigErrorHandler(private val jumpBlock: ((Boolean) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        jumpBlock?.invoke(false)
        SimpleFbRxBus.post(StartOnlinePollFbEvent())
    }
}
