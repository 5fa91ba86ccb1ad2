/*
 * Screen where the user enters a nickname as the first profile setup step. onCreate wipes the
 * shared user record, resets FbProfileParams, fills the input from profileParams, and hands this
 * activity to helper listeners for deferred work, text changes, clicks, errors and layout changes.
 * Each profileSetting emission refreshes the continue button and opens FbBirthdayActivity.
 */
package com.app.sytetix.logininfo.usersetting

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import app.profile.setup.DeferredActionRunnable
import app.profile.setup.KeyboardLayoutListener
import app.profile.setup.NicknameCapitalizer
import app.profile.setup.NicknameClickListener
import app.profile.setup.NicknameObserver
import app.res.getUser
import app.ui.binding.ProfileNicknameBinding
import com.app.cryptosignal.R
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.base.core.base.SwipeBackAppCompatActivity
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil

class FbNicknameActivity : SwipeBackAppCompatActivity() {

    companion object {
        /**
         * The same value is passed to both DeferredActionRunnable and NicknameClickListener.
         */
        const val defaultCode: Int = 0
    }

    lateinit var binding: ProfileNicknameBinding

    val viewModel by lazy {
        ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory())
            .get(ProfileFbViewModel::class.java)
    }
    /**
     * Lazy, so the instance is first fetched by resetByCache in onCreate, before
     * FbProfileParams.reset() runs.
     */
    val  profileParams: FbProfileParams by lazy {
        FbProfileParams.get()
    }

    override fun shouldSkipStatusBarPadding(): Boolean = true

    // Hide the keyboard when the user touches outside the nickname input
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the start of a gesture is checked, so the keyboard is hidden at most once per touch
        // sequence.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val outRect = Rect()
            binding.nicknameInput.getGlobalVisibleRect(outRect)
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) KeyboardUtil.hideKeyboard(this)
        }

        // The event is always forwarded, so touches outside the input still reach their views.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarPadding()
        binding = ProfileNicknameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Start the profile setup from a clean user state (Context.getUser() would shadow the
        // imported one here)
        with(app.res.getUser()) {
            this.nickname = ""
            this.sexuality = 0
            this.gender = 0
            this.desires = ArrayList()
            this.tags = ArrayList()
            this.age = 0
            this.sign = ""
        }

        // Reading the lazy property here fixes which instance profileParams holds for the rest of
        // onCreate.
        profileParams.resetByCache()

        FbProfileParams.reset()

        with(binding.nicknameInput) {
            setText(profileParams.nickname)
            // This moves the cursor to the end of the text, so a nickname of "Ann" gives a
            // selection of 3.
            setSelection(profileParams.nickname.length)
            // post runs the action after the input is attached and laid out, not during onCreate.
            post(DeferredActionRunnable(this@FbNicknameActivity, defaultCode))
        }

        with(binding.continueButton) {
            setHeight(48)
            setText(getString(R.string.action_fbls_continue))
        }

        with(binding.nicknameInput) {
            addTextChangedListener(NicknameCapitalizer(this@FbNicknameActivity))
        }

        binding.continueButton.setOnClickListener(NicknameClickListener(this@FbNicknameActivity, defaultCode))

        viewModel.profileSetting.observe(
            this@FbNicknameActivity,
        ) {
            refreshButtonState()
            // Every emission starts a new birthday screen, so repeated emissions open it
            // repeatedly.
            startActivity(Intent(this, FbBirthdayActivity::class.java))
        }
        viewModel.profileSettingError.observe(
            this@FbNicknameActivity,
            NicknameObserver(this@FbNicknameActivity),
        )

        binding.backButton.clickWithTrigger {
            onBackPressed()
        }

        binding.contentLayout.viewTreeObserver
            .addOnGlobalLayoutListener(KeyboardLayoutListener(this@FbNicknameActivity))
    }

    fun refreshButtonState() {
        val inputText = binding.nicknameInput.text.toString()
        // The text is not trimmed, so "" disables the button but "  " activates it.
        if (inputText.isEmpty()) binding.continueButton.setButtonStatus(SUButtonStatus.Disabled)
        else binding.continueButton.setButtonStatus(SUButtonStatus.Activated)

        binding.nicknameInput.isEnabled = true
    }
}
