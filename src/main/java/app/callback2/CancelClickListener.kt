/*
 * Observes an androidx Observer source and, on any new value, posts a UIEventPassUserCallback
 * carrying the activity's user id to SimpleFbRxBus, then finishes the activity.
 */
package app.callback2

import androidx.lifecycle.Observer
import com.app.sytetix.main.me.OtherPageFbActivity
import com.dalravia.lib.common.appevents.UIEventPassUserCallback
import com.dalravia.lib.common.eventbus.SimpleFbRxBus

class CancelClickListener(val activity: OtherPageFbActivity) :  Observer<Any?> {
    override fun onChanged(value: Any?) {
        UIEventPassUserCallback(activity.userEntity?.userId!!).let { SimpleFbRxBus.post(it) }
        activity.finish()
    }
}
