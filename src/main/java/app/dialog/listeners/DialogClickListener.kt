/*
 * Runs one of two click actions depending on mode. Mode 0 treats target as a nickname edit dialog:
 * it hides the keyboard, disables the input, shows a loading save button and submits the typed
 * nickname through the dialog's view model. Any other mode resets target as a verification code
 * input view.
 */
package app.dialog.listeners

import android.view.View
import app.ui.binding.ProfileEditNicknameBinding
import com.app.sytetix.logininfo.useredit.EditNicknameFbDialog
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.base.core.baseview.VerificationCodeInputView
import com.dalravia.lib.common.comentity.FbProfileSettingStep
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil

class DialogClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                // If target does not match the type the mode expects, the cast throws
                // ClassCastException.
                val editNicknameFbDialog = target as EditNicknameFbDialog
                (editNicknameFbDialog.binding!! as ProfileEditNicknameBinding).run {
                    KeyboardUtil.hideKeyboard(this.nicknameInput)
                    this.nicknameInput.isEnabled = false
                    this.saveButton.setButtonStatus(SUButtonStatus.Loading)
                }

                // Both step and nickname are set on the dialog's shared profileParams before that
                // object is passed to updateProfileSetting.
                editNicknameFbDialog.profileParams.step = FbProfileSettingStep.Nickname
                editNicknameFbDialog.profileParams.nickname = (editNicknameFbDialog.binding!! as ProfileEditNicknameBinding).nicknameInput.text.toString()
                editNicknameFbDialog.viewModel.updateProfileSetting(editNicknameFbDialog.profileParams)
            }
            else -> VerificationCodeInputView.reset(target as VerificationCodeInputView)
        }
    }
}
