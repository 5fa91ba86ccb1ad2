/*
 * Routes typed or pasted text out of the hidden edit field into the verification code view. The
 * field is emptied and the text is handed to appendCode, so the field never keeps the characters
 * itself.
 */
package app.verification.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalravia.base.core.baseview.VerificationCodeInputView;

public final class CodeTextWatcher implements TextWatcher {

    public final VerificationCodeInputView inputView;

    public CodeTextWatcher(VerificationCodeInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Move typed text into the code list and clear the input field
        if (s != null && s.length() > 0) {
            inputView.inputEditText.setText("");
            VerificationCodeInputView.appendCode(inputView, s.toString());
        }
    }
}
