/*
 * When the long-click dialog closes, clears the dialog and message on the shared long-click action
 * manager so neither reference outlives the dismissed dialog.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.app.sytetix.imchat.ChatFragment;

import io.rong.imkit.MessageItemLongClickActionManager;

public final class LongClickDialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = ChatFragment.state;
        // Both fields are reset through the singleton, so any later reader sees null until the
        // next long-click stores new values.
        MessageItemLongClickActionManager.getInstance().setLongClickDialog(null);
        MessageItemLongClickActionManager.getInstance().setLongClickMessage(null);
    }
}
