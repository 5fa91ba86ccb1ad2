/*
 * Only presses made by the user count, so setChecked from code sends nothing. Each press XORs the
 * likes bit in the shared IntRef, so the change toggles that bit while keeping the others and
 * leaves the updated mask in place for the next press.
 */
package app.callback2

import android.widget.CompoundButton
import com.app.sytetix.main.me.FbSettingActivity
import com.app.sytetix.main.me.ProfileFbViewModel
import app.codes.AesConfig
import kotlin.jvm.internal.Ref

/** Likes push switch: flips the likes bit (configInt11) and sends the whole config. */
class PushConfigCheckListener3(val pushConfig: Ref.IntRef, val activity: FbSettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            pushConfig.element = pushConfig.element xor AesConfig.configInt11
            (activity.profileViewModel.value as ProfileFbViewModel).noticeConfigUpdate(pushConfig.element)
        }
    }
}
