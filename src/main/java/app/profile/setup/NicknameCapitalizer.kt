/*
 * Watches the nickname input: it sets the continue button from whether the text is empty, and it
 * rewrites the text so that its first character is upper-cased.
 */
package app.profile.setup

import android.text.Editable
import android.text.TextWatcher
import com.app.sytetix.logininfo.usersetting.FbNicknameActivity
import com.app.sytetix.widgets.SUButtonStatus
import java.util.Locale

/** Keeps the continue button in sync with the nickname input and upper-cases its first character. */
class NicknameCapitalizer(val activity: FbNicknameActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val disallowed = activity.binding.nicknameInput.text.toString()
        // While the button is loading, its status is left alone.
        if (activity.binding.continueButton.isLoading().not()) {
            if (disallowed.isEmpty()) {
                activity.binding.continueButton.setButtonStatus(SUButtonStatus.Disabled)
            } else {
                activity.binding.continueButton.setButtonStatus(SUButtonStatus.Activated)
            }
        }
        val capital =
            disallowed.replaceFirstChar { it.uppercase(Locale.ROOT) }
        // For example "anna" becomes "Anna"; setText fires the text watchers again, the next pass
        // sees equal strings and stops, and the saved cursor position is put back.
        if (disallowed != capital) {
            val pos = activity.binding.nicknameInput.selectionStart
            activity.binding.nicknameInput.setText(capital)
            activity.binding.nicknameInput.setSelection(pos)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
