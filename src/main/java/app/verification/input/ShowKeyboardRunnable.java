/*
 * Gives the code input field focus and asks the input method manager to show the soft keyboard for
 * it.
 */
package app.verification.input;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalravia.base.core.baseview.VerificationCodeInputView;

public final class ShowKeyboardRunnable implements Runnable {

    public final VerificationCodeInputView inputView;
    public final EditText editText;

    public ShowKeyboardRunnable(VerificationCodeInputView inputView, EditText editText) {
        this.inputView = inputView;
        this.editText = editText;
    }

    @Override
    public final void run() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested before the keyboard call because showSoftInput targets the view that
        // currently has input focus. The two setFocusable calls make that request possible.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) inputView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
}
