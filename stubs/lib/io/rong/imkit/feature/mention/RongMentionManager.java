// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.feature.mention;

import android.widget.EditText;

import io.rong.imlib.model.Message;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    public static RongMentionManager getInstance() { return INSTANCE; }

    // @-mentions exist only in group chats, which this stand-in does not hold: nothing to attach.
    public void onSendToggleClick(Message message, EditText editText) {}
}
