/*
 * Keeps a delete-account form in step with its reason field: after each edit it updates a
 * character counter, hands the text to the activity and switches the submit button between
 * activated and disabled. Only afterTextChanged does any work, and the other two TextWatcher
 * callbacks are empty.
 */
package app.callback2;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.DeleteAccountBinding;
import com.app.sytetix.main.me.DeleteAccountFbActivity;
import com.app.sytetix.widgets.SUButtonStatus;

public final class DeleteTextWatcher implements TextWatcher {
    public final DeleteAccountFbActivity activity;
    
    public DeleteTextWatcher(DeleteAccountFbActivity deleteactivity) {
        activity = deleteactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i;
        // A null editable counts as zero characters, which also leaves the button disabled.
        if (editable != null) {
            i = editable.length();
        } else {
            i = 0;
        }
        ((DeleteAccountBinding) activity.binding).reasonsCountText.setText(i + "/50");
        activity.setDeleteReason(String.valueOf(editable));
        // The button is only enabled once a reason has been typed
        ((DeleteAccountBinding) activity.binding).submitButton
                .setButtonStatus(i > 0 ? SUButtonStatus.Activated : SUButtonStatus.Disabled);
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
