/*
 * On a user's press of the switch, flips the push flag bit in an integer shared through a Ref,
 * then sends the new value to the profile view model.
 */
package app.callback2

import android.widget.CompoundButton
import app.codes.AesConfig
import com.app.sytetix.main.me.FbSettingActivity
import com.app.sytetix.main.me.ProfileFbViewModel
import kotlin.jvm.internal.Ref

class PushConfigCheckListener2(
    @JvmField val pushConfig: Ref.IntRef,
    @JvmField val activity: FbSettingActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        // Only user-initiated changes toggle the flag
        if (compoundButton.isPressed) {
            // XOR flips only that bit: were the flag 4, 5 becomes 1 and then 5 again.
            pushConfig.element =
                pushConfig.element xor AesConfig.pushConfigFlag
            (activity.profileViewModel.value as ProfileFbViewModel).noticeConfigUpdate(pushConfig.element)
        }
    }
}
