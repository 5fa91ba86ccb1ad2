/*
 * Acts as a hardware backspace for the verification code view. Each delete key press removes the
 * newest entry from inputView.inputCodes and then redraws the code cells.
 */
package app.verification.input;

import android.view.KeyEvent;
import android.view.View;

import com.dalravia.base.core.baseview.VerificationCodeInputView;

public final class BackspaceKeyListener implements View.OnKeyListener {

    public final VerificationCodeInputView inputView;

    public BackspaceKeyListener(VerificationCodeInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-up events and an empty list return false, so one press removes exactly one code.
        // Returning false leaves those events to other handlers.
        if (keyCode != KeyEvent.KEYCODE_DEL
                || event.getAction() != KeyEvent.ACTION_DOWN
                || inputView.inputCodes.size() <= 0) {
            return false;
        }
        // Remove the last entered character and refresh the display
        inputView.inputCodes.remove(
                inputView.inputCodes.size() - 1);
        // The redraw follows the removal so the cells show the shortened list.
        inputView.updateCodeViews();
        return true;
    }
}
