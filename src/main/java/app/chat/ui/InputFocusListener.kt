/*
 * Keeps the send button in step with input focus. Gaining focus enables the button only when there
 * is text, and losing focus disables it only when the input is empty. Other cases leave it as it
 * was.
 */
package app.chat.ui

import android.view.View
import app.ui.binding.OnlineSupportBinding
import com.app.sytetix.imchat.OnlineSupportFbActivity

class InputFocusListener(private val activity: OnlineSupportFbActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val b = activity.binding as OnlineSupportBinding
        OnlineSupportFbActivity.defaultPosition
        if (hasFocus) {
            // Throws if the input's text is null, unlike the null-tolerant check below.
            if (b.editText.text!!.isNotEmpty()) {
                b.sendButton.isEnabled = true
            }
        } else if (b.editText.text.isNullOrEmpty()) {
            b.sendButton.isEnabled = false
        }
    }
}
