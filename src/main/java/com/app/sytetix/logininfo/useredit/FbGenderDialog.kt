/*
 * Shows a gender choice dialog, preselects the stored sex from cached profile parameters, and
 * saves the new choice through a profile view model. The save button starts disabled and becomes
 * activated once the selector's callback fires. While saving, the button shows loading and the
 * selector is locked. A profile-setting result restores both controls, dismisses the dialog and
 * then runs the completion callback. Errors are handed to a FragmentObserver.
 */
package com.app.sytetix.logininfo.useredit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.comentity.FbProfileSettingStep
import com.dalravia.lib.common.utils.clickWithTrigger
import app.ui.binding.GenderDialogBinding
import app.dialog.listeners.FragmentObserver
import app.statusbar.ScreenUtils

class FbGenderDialog(private val completeBlock: () -> Unit):BaseDialogFragment<GenderDialogBinding>(){

    private val viewModel: ProfileFbViewModel by lazy { ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory())[ProfileFbViewModel::class.java] }

    /**
     * Created lazily on first use and reset from cache, so the preselection reflects the last
     * stored values.
     */
    private val profileParams: FbProfileParams by lazy { FbProfileParams.get().apply { resetByCache() } }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GenderDialogBinding {
        return GenderDialogBinding.inflate(inflater, container, false)
    }



    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog window exists by then; e.g. a 1080 px wide screen
        // gives a width of 956 px.
        applyDialogWindow(this, (ScreenUtils.getScreenWidth(context) * 0.886f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.genderSave.setButtonStatus(SUButtonStatus.Disabled)
        // Stored sex codes: 1 male, 2 female, 3 non-binary; selector order is Female, Male, Non-binary
        binding!!.profileGenderSelector.setItems(listOf("Female", "Male", "Non-\nbinary"), when(profileParams.sex){
            1->1
            2->0
            3->2
            else->-1
        }) {
            binding!!.genderSave.setButtonStatus(SUButtonStatus.Activated)
        }
        binding!!.genderSave.clickWithTrigger {
            binding!!.genderSave.setButtonStatus(SUButtonStatus.Loading)
            binding!!.profileGenderSelector.isEnabled = false
            profileParams.step = FbProfileSettingStep.Gender
            // Inverse of the preselection mapping: index 1 saves 1, and an index outside 0..2
            // saves 0.
            profileParams.sex = when(binding!!.profileGenderSelector.getSelectIndex()){
                0->2
                1->1
                2->3
                else->0
            }
            viewModel.updateProfileSetting(profileParams)
        }

        viewModel.profileSetting.observe(this) {
            binding!!.profileGenderSelector.isEnabled = true
            binding!!.genderSave.setButtonStatus(SUButtonStatus.Activated)
            // dismissAllowingStateLoss avoids an exception if the result arrives after the
            // fragment's state has been saved.
            dismissAllowingStateLoss()
            completeBlock()
        }
        viewModel.profileSettingError.observe(this, FragmentObserver(this, 0))
    }

}
