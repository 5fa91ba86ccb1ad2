package com.app.sytetix.main.oblaro

import androidx.lifecycle.AngzVolLVoyXoGpPruFDLFDjNDHfFDp_2
import com.app.sytetix.appbeans.events.UIEventFbFlashChat
import com.dalravia.lib.common.comentity.ExploreFbEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import viewmodel.BaseViewModel

class OblaRoViewModel : BaseViewModel() {

    val swipeList = AngzVolLVoyXoGpPruFDLFDjNDHfFDp_2<ExploreFbEntity>()
    val errorCode = AngzVolLVoyXoGpPruFDLFDjNDHfFDp_2<Int>()
    val flashChatUserId = AngzVolLVoyXoGpPruFDLFDjNDHfFDp_2<String>()

    init {
        // If disposableHolder is null, the safe call skips evaluating observe, so no subscription
        // is made at all.
        disposableHolder?.add(SimpleFbRxBus.observe(UIEventFbFlashChat::class) { it: UIEventFbFlashChat ->
            flashChatUserId.setValue(it.userId)
        })
    }

}
