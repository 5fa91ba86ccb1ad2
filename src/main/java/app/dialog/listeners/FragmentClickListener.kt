/*
 * Dispatches a click by kind: 0 submits the sign dialog's text as a Sign-step profile update,
 * while any other kind opens the interests editor through PublicProfileFbFragment.
 */
package app.dialog.listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.app.sytetix.logininfo.useredit.FbEditSignDialog
import com.app.sytetix.main.me.PublicProfileFbFragment
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.lib.common.comentity.FbProfileSettingStep
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil

class FragmentClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The fragment is cast by kind, so a mismatched kind and fragment throw
        // ClassCastException.
        when (kind) {
            0 -> {
                (fragment as FbEditSignDialog).apply {
                    KeyboardUtil.hideKeyboard(binding!!.briefInput)
                    // Input stays disabled and the button Loading until SignEnabledObserver
                    // re-activates them when its observed value changes.
                    binding!!.briefInput.isEnabled = false
                    binding!!.briefSaveButton.setButtonStatus(SUButtonStatus.Loading)
                    profileParams.apply {
                        this.step = FbProfileSettingStep.Sign
                        this.sign = binding!!.briefInput.text.toString()
                    }
                    viewModel.updateProfileSetting(profileParams)
                }
            }
            else -> {
                PublicProfileFbFragment.showEditInterestsDialog(fragment as PublicProfileFbFragment)
            }
        }
    }
}
