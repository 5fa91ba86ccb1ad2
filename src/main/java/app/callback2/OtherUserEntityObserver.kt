/*
 * Reacts to any change only when the activity has a user entity: it posts a like event with that
 * user id and updates the profile controls. With a null entity, nothing happens.
 */
package app.callback2

import androidx.lifecycle.Observer
import com.app.sytetix.main.me.OtherPageFbActivity
import com.dalravia.lib.common.appevents.UIEventLikeUserCallback
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.exts.show

class OtherUserEntityObserver(@JvmField val activity: OtherPageFbActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        activity.userEntity?.let { userEntity ->
            SimpleFbRxBus.post(UIEventLikeUserCallback(userEntity.userId))
            activity.binding.otherProfileLike.show(false)
            // refer of 2 hides flash, footer and bottom bar; any other value shows them.
            activity.binding.otherProfileFlash.show(userEntity.refer != 2)
            activity.binding.otherProfileDelete.show(false)
            activity.binding.pageFooter.show(userEntity.refer != 2)
            activity.binding.rlBottom.show(userEntity.refer != 2)
        }
    }
}
