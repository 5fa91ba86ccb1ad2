/*
 * Lets the user edit the profile signature in a dialog. The input is prefilled from the profile
 * params and shows a live count out of 500. On save, the text goes into the params with updateSign
 * set, the button switches to Loading, the input is disabled and the params are posted through the
 * view model. A profileSetting emission restores the button and input, dismisses the dialog and
 * runs completeBlock. Errors are handed to SignEnabledObserver.
 */
package com.app.sytetix.logininfo.useredit

import android.annotation.SuppressLint
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ProfileEditBriefBinding
import com.app.sytetix.UserSessionManager
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.utils.clickWithTrigger
import app.dialog.listeners.SignEnabledObserver
import app.dialog.listeners.SignFocusListener
import app.statusbar.ScreenUtils

/**
 * completeBlock defaults to a no-op and runs only from the profileSetting observer, right after
 * dismissal is requested.
 */
class FbEditSignDialog(val completeBlock: () -> Unit = {}) : BaseDialogFragment<ProfileEditBriefBinding>() {
    // Built on first access, which is the setText call in onViewCreated, with resetByCache applied
    // once at that point.
    val profileParams by lazy {
        FbProfileParams.get().apply {
            resetByCache()
        }
    }

    val viewModel by lazy {
        ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory())[ProfileFbViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // Width is 88.6% of the screen width, truncated; for example, a 1080 px screen gives 956
        // px.
        applyDialogWindow(this, (ScreenUtils.getScreenWidth(context) * 0.886f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserSessionManager.startUserActive()
        binding!!.briefSaveButton.setButtonStatus(SUButtonStatus.Activated)
        binding!!.briefSaveButton.setHeight(40)
        binding!!.briefSaveButton.setText(getString(com.app.cryptosignal.R.string.profile_fbls_edit_save))
        binding!!.briefSaveButton.setOnClickListener {
            // The limit is enforced only here: 500 characters is accepted, 501 shows a toast and
            // leaves the dialog open with nothing posted.
            if (binding!!.briefInput.text.toString().length > 500) {
                ToastUtils.showToast(getString(com.app.cryptosignal.R.string.profile_fbls_edit_text_limit_error))
                return@setOnClickListener
            }
            KeyboardUtil.hideKeyboard(binding!!.briefInput)
            profileParams.apply {
                sign = binding!!.briefInput.text.toString()
                updateSign = true
            }
            // Loading state plus the disabled input blocks further edits until the observer below
            // re-enables both.
            binding!!.briefSaveButton.setButtonStatus(SUButtonStatus.Loading)
            binding!!.briefInput.isEnabled = false
            viewModel.postProfileInfo(profileParams)
        }
        binding!!.ivBack.clickWithTrigger {
            dismissAllowingStateLoss()
        }
        binding!!.briefInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val totalStr = "${editable?.length ?: 0}/500"
                binding!!.tvInputCount.text = totalStr
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
        })
        // Runs after the watcher is registered, so afterTextChanged fires and the counter shows
        // the initial length, e.g. "12/500".
        binding!!.briefInput.setText(profileParams.sign)
        binding!!.briefInput.setSelection(profileParams.sign.length) //光标到后面
        binding!!.briefInput.onFocusChangeListener = SignFocusListener(this)
        //delay一会再打开键盘
        binding!!.briefInput.postDelayed({
            // Both null guards cover the dialog being destroyed during the 200 ms delay.
            context?.run {
                binding?.let { KeyboardUtil.showKeyboard(it.briefInput) }
            }

        }, 200L)
        viewModel.profileSetting.observe(this) {
            binding!!.briefSaveButton.setButtonStatus(SUButtonStatus.Activated)
            binding!!.briefInput.isEnabled = true
            dismissAllowingStateLoss()
            completeBlock()
        }
        viewModel.profileSettingError.observe(this, SignEnabledObserver(this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileEditBriefBinding = ProfileEditBriefBinding.inflate(inflater, container, false)

}
