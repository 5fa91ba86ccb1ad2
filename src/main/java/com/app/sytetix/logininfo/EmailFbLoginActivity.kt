package com.app.sytetix.logininfo

import android.text.InputType
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.login.callbacks.EmailFbLoginLongClickListener
import app.login.callbacks.KeyboardLayoutListener
import app.login.handleLoginResult
import app.ui.binding.EmailLoginViewBinding
import com.app.cryptosignal.R
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.base.core.base.BaseActivity

/**
 * 邮箱登录（route 17）：邮箱和密码登录，结果与 Google 登录一样走 handleLoginResult。
 */
class EmailFbLoginActivity : BaseActivity<EmailLoginViewBinding>() {

    lateinit var accountViewModel: FbAccountViewModel

    override fun createBinding(inflater: LayoutInflater): EmailLoginViewBinding {
        return EmailLoginViewBinding.inflate(inflater)
    }

    override fun shouldSkipStatusBarPadding(): Boolean = true

    override fun shouldShowTitleBar(): Boolean = false

    override fun initPageContent() {
        super.initPageContent()
        binding.edViewPwd.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        with(binding.emailActionBtn) {
            setHeight(48)
            setText(getString(R.string.action_fbls_continue))
            setOnClickListener(EmailLoginClickListener(this@EmailFbLoginActivity))
        }
        // Continue is usable only while both fields hold text.
        val fill: (String) -> Unit = {
            binding.emailActionBtn.setButtonStatus(if (binding.edViewEmail.text.isEmpty() || binding.edViewPwd.text.isEmpty()) SUButtonStatus.Disabled else SUButtonStatus.Activated)
        }
        binding.edViewEmail.afterTextChangeBlock = fill
        binding.edViewPwd.afterTextChangeBlock = fill
        binding.leftBack.setOnClickListener { onBackPressed() }
        binding.loginLogo.setOnLongClickListener(EmailFbLoginLongClickListener(this))
        // Lifts the button above the keyboard while it is shown.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this))

        accountViewModel =
            ViewModelProvider(this, FbAccountViewModel.Factory()).get(FbAccountViewModel::class.java)
        // The session is already stored by the login request; the finish event also closes the
        // login screen below this one.
        accountViewModel.user.observe(this, Observer {
            handleLoginResult(this, true)
        })
        // The error itself is shown as a toast by the view model; the button leaves its loading
        // state for another try.
        accountViewModel.emailError.observe(this, Observer {
            binding.emailActionBtn.setButtonStatus(SUButtonStatus.Activated)
        })
    }
}
