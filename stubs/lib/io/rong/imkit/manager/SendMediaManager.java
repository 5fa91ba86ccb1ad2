// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() { return INSTANCE; }

    public void sendMedia(Context context, ConversationIdentifier identifier, Uri uri, long durationMillis) {
        IMCenter.getInstance().sendMessage(Message.obtain(identifier, SightMessage.obtain(uri, (int) (durationMillis / 1000))), null, null, null);
    }
}
