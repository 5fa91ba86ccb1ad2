/*
 * A dialog for editing the user's nickname. It fills the input from cached profile parameters and
 * enables the save button only while the text is non-empty. It then waits on the profile view
 * model: a profileSetting update closes the dialog and runs completeBlock, and profileSettingError
 * goes to NicknameChangeObserver. Both observers are registered in onViewCreated, with this
 * fragment as the lifecycle owner.
 */
package com.app.sytetix.logininfo.useredit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.dialog.listeners.DialogClickListener
import app.dialog.listeners.NicknameChangeObserver
import app.dialog.listeners.NicknameDismissListener
import app.dialog.listeners.NicknameFocusListener
import app.dialog.listeners.ShowKeyboardRunnable
import app.statusbar.ScreenUtils
import app.ui.binding.ProfileEditNicknameBinding
import com.app.sytetix.UserSessionManager
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.widgets.SUButtonStatus
import com.app.cryptosignal.R
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.utils.clickWithTrigger

class EditNicknameFbDialog(val completeBlock: () -> Unit) : BaseDialogFragment<ProfileEditNicknameBinding>() {

    /**
     * Scoped to this dialog through its own factory and created on first access.
     */
    private val _viewModel: ProfileFbViewModel by lazy {
        ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory())[ProfileFbViewModel::class.java]
    }
    /** The form DialogClickListener reads. */
    val viewModel: ProfileFbViewModel get() = _viewModel

    /**
     * resetByCache runs only once, on first access, which in the code here happens when
     * onViewCreated fills the input.
     */
    val profileParams: FbProfileParams by lazy {
        FbProfileParams.get().also {
            it.resetByCache()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileEditNicknameBinding {
        return ProfileEditNicknameBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The width is 88.6% of the screen, truncated by toInt. For example, 1080 px gives 956.88,
        // which becomes 956.
        applyDialogWindow(this, ScreenUtils.getScreenWidth(context).times(0.886f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserSessionManager.startUserActive()
        binding!!.rootLayout.setOnClickListener(NicknameDismissListener(this))
        binding!!.nicknameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing every character disables the button, and typing one character activates it
            // again.
            override fun afterTextChanged(s: Editable?) {
                val nick = binding!!.nicknameInput.text.toString()
                // Leave the button as it is while a save is in progress
                if (!binding!!.saveButton.isLoading()) {
                    binding!!.saveButton.setButtonStatus(if (nick.isEmpty()) SUButtonStatus.Disabled else SUButtonStatus.Activated)
                }
            }
        })
        // The watcher is attached before this call, so setting the text also runs afterTextChanged
        // and sets the button's first state from the cached nickname.
        binding!!.nicknameInput.setText(profileParams.nickname)
        // Places the cursor at the end. For example, "abc" gives a selection at 3.
        binding!!.nicknameInput.setSelection(profileParams.nickname.length)
        binding!!.saveButton.setHeight(40)
        binding!!.saveButton.setText(getString(R.string.profile_fbls_edit_save))
        binding!!.saveButton.setOnClickListener(DialogClickListener(this, DEFAULT_FLAG))
        binding!!.nicknameInput.onFocusChangeListener = NicknameFocusListener(this)
        binding!!.ivBack.clickWithTrigger {
            dismissAllowingStateLoss()
        }
        // The keyboard runnable is posted to the input 200 ms later instead of running right away.
        binding!!.nicknameInput.postDelayed(ShowKeyboardRunnable(this), 200)
        // On success the button status is refreshed first, then the dialog is dismissed, and
        // completeBlock is invoked last.
        _viewModel.profileSetting.observe(this) {
            refreshButtonStatus()
            dismissAllowingStateLoss()
            completeBlock.invoke()
        }
        _viewModel.profileSettingError.observe(this, NicknameChangeObserver(this))
    }

    /**
     * Unlike the watcher, this sets the status without checking isLoading, so it also takes the
     * button out of the loading state. It also re-enables the input.
     */
    fun refreshButtonStatus() {
        val nick = binding!!.nicknameInput.text.toString()
        binding!!.saveButton.setButtonStatus(if (nick.isEmpty()) SUButtonStatus.Disabled else SUButtonStatus.Activated)
        binding!!.nicknameInput.isEnabled = true
    }

    companion object {
        /**
         * The flag passed with this dialog to the save button's DialogClickListener.
         */
        const val DEFAULT_FLAG = 0
    }
}
