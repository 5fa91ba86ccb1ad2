package app.callback2

import android.widget.CompoundButton
import com.app.sytetix.main.me.FbSettingActivity
import com.app.sytetix.main.me.ProfileFbViewModel
import app.codes.AesConfig
import kotlin.jvm.internal.Ref

/** Handles push config switch changes and propagates to view model. */
class PushConfigCheckListener(val pushConfig: Ref.IntRef, val activity: FbSettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user taps count; a programmatic setChecked leaves isPressed false and changes
        // nothing.
        if (buttonView.isPressed) {
            // XOR toggles only the configInt09 bit (messages, the bit the switch shows), so two taps restore the original value.
            pushConfig.element = pushConfig.element xor AesConfig.configInt09
            (activity.profileViewModel.value as ProfileFbViewModel).noticeConfigUpdate(pushConfig.element)
        }
    }
}
