/*
 * Failure callback for the privacy authority check; any error posts a bus event with type 10011
 * and hasAuthority false.
 */
package com.app.sytetix.main.me

import com.dalravia.lib.common.appevents.UIEventFbSendAsPrivacy
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

internal object ProfileCheckPrivacyAuthorError : (Throwable) -> Unit {
    override fun invoke(data: Throwable) {
        SimpleFbRxBus.post(UIEventFbSendAsPrivacy().apply {
            type = 10011
            hasAuthority = false
        })
    }
}
