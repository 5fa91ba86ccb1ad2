// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit;

import android.app.Dialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

// Holds the open long-click menu and its message; the menu closes once that message is recalled.
public class MessageItemLongClickActionManager {
    private static final MessageItemLongClickActionManager INSTANCE = new MessageItemLongClickActionManager();
    private Dialog dialog;
    private Message message;

    private MessageItemLongClickActionManager() {
        RongIMClient.getInstance().watchers.add(() -> {
            if (dialog != null && message != null && message.content instanceof RecallNotificationMessage) dialog.dismiss();
        });
    }

    public static MessageItemLongClickActionManager getInstance() { return INSTANCE; }

    public void setLongClickDialog(Dialog dialog) { this.dialog = dialog; }

    public void setLongClickMessage(Message message) { this.message = message; }
}
