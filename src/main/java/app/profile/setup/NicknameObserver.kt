/*
 * Re-evaluates the nickname continue button on every change, whatever value is emitted.
 */
package app.profile.setup

import androidx.lifecycle.Observer
import com.app.sytetix.logininfo.usersetting.FbNicknameActivity

class NicknameObserver(private val activity: FbNicknameActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.refreshButtonState()
    }
}
