/*
 * Collects a birthday during profile setup. Tapping the age field opens a date dialog, and the
 * picked date is shown on screen and written into the FbProfileParams returned by
 * FbProfileParams.get(). The continue button starts disabled and becomes active once a birthday
 * exists, whether preset or picked. Its click is handled by BirthdayClickListener. When the view
 * model's profileSetting emits, the screen opens GenderDatesFbActivity, and errors go to
 * BirthdayButtonObserver.
 */
package com.app.sytetix.logininfo.usersetting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.profile.setup.BirthdayButtonObserver
import app.profile.setup.BirthdayClickListener
import app.ui.binding.ProfileBirthdayBinding
import com.app.sytetix.logininfo.useredit.FbBirthDialog
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.widgets.SUButtonStatus
import com.app.cryptosignal.R
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.utils.clickWithTrigger

class FbBirthdayActivity : BaseActivity<ProfileBirthdayBinding>() {

    /**
     * Stops repeated taps from opening a second dialog; it is cleared only in the dialog's dismiss
     * callback.
     */
    private var isDialogShowing = false
    val viewModel: ProfileFbViewModel by lazy {
        ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory()).get(ProfileFbViewModel::class.java)
    }
    val profileParams: FbProfileParams by lazy { FbProfileParams.get() }

    override fun shouldShowTitleBar(): Boolean = false
    override fun shouldSkipStatusBarPadding(): Boolean = true

    override fun createBinding(inflater: LayoutInflater): ProfileBirthdayBinding =
            ProfileBirthdayBinding.inflate(inflater)

    override fun onBackPressed() {
        // Back is ignored while the continue button shows its loading state, so the screen cannot
        // be left mid-request.
        if (!(binding as ProfileBirthdayBinding).continueButton.isLoading()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding as ProfileBirthdayBinding
        backIcon.setImageResource(R.drawable.ic_circle_back)
        binding.continueButton.setButtonStatus(SUButtonStatus.Disabled)
        // An empty birthday leaves the button disabled until a date is picked.
        if (profileParams.birthday.isNotEmpty()) {
            binding.ageText.text = profileParams.birthday
            binding.continueButton.setButtonStatus(SUButtonStatus.Activated)
        }
        binding.ageText.clickWithTrigger {
            if (!isDialogShowing) {
                isDialogShowing = true
                // The callback pads month and day to two digits. For day 5, month 3 and year 1990
                // it shows "03/05/1990" and stores "1990-03-05".
                val datePickerDialog = FbBirthDialog(
                        birthday = profileParams.birthday,
                        block = { day, month, year ->
                            // Shown as MM/dd/yyyy, stored as yyyy-MM-dd
                            binding.ageText.text = "${ if(month < 10) "0$month" else "$month"}/${ if(day < 10) "0$day" else "$day"}/$year"
                            profileParams.birthday = "$year-${if(month < 10) "0$month" else "$month"}-${ if(day < 10) "0$day" else "$day"}"
                            binding.continueButton.setButtonStatus(SUButtonStatus.Activated)
                        },
                        dismissBlock = {
                            isDialogShowing = false
                        },
                )
                datePickerDialog.show(supportFragmentManager, "javaClass")
            }
        }
        binding.continueButton.setOnClickListener(BirthdayClickListener(this))
        // Any emitted value counts as success; the value itself is never read.
        viewModel.profileSetting.observe(this) {
            binding.continueButton.setButtonStatus(SUButtonStatus.Activated)
            startActivity(Intent(this, GenderDatesFbActivity::class.java))
        }
        viewModel.profileSettingError.observe(this, BirthdayButtonObserver(this))
        // The logo goes through onBackPressed, so it is also blocked while the button is loading.
        binding.logoImage.clickWithTrigger {
            onBackPressed()
        }

    }

}
