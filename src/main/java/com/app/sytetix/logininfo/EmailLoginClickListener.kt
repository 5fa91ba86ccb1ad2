/*
 * On a tap, hides the keyboard, switches the email action button to its loading state, and passes
 * the typed email and password strings to the account view model's emailLogin.
 */
package com.app.sytetix.logininfo

import android.view.View
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil

class EmailLoginClickListener(val activity: EmailFbLoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        KeyboardUtil.hideKeyboard(activity)
        activity.binding.emailActionBtn.setButtonStatus(SUButtonStatus.Loading)
        activity.accountViewModel.emailLogin(
            activity.binding.edViewEmail.text.toString(),
            activity.binding.edViewPwd.text.toString()
        )
    }
}
