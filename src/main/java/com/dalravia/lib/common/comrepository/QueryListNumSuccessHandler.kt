/*
 * Wraps a non-null entity in UIEventVisitorWlmNum and posts it on the event bus; a null entity is
 * dropped with no event.
 */
package com.dalravia.lib.common.comrepository

import com.dalravia.lib.common.appevents.UIEventVisitorWlmNum
import com.dalravia.lib.common.comentity.VisitorWlmNumFbEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

object QueryListNumSuccessHandler : (VisitorWlmNumFbEntity?) ->Unit {
    override fun invoke(entity: VisitorWlmNumFbEntity?) {
        entity ?: return
        SimpleFbRxBus.post(UIEventVisitorWlmNum(entity))
    }
}
