/*
 * Hands long presses to VerificationCodeInputView.handleLongClick and reports them as not
 * consumed.
 */
package app.verification.input;

import android.view.View;

import com.dalravia.base.core.baseview.VerificationCodeInputView;

public final class LongClickClearListener implements View.OnLongClickListener {

    public final VerificationCodeInputView inputView;

    public LongClickClearListener(VerificationCodeInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public final boolean onLongClick(View v) {
        VerificationCodeInputView.handleLongClick(inputView);
        // Because false is returned, the press is not marked as handled.
        return false;
    }
}
