// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.manager;

import android.net.Uri;

import java.io.File;

import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() { return INSTANCE; }

    public void sendImage(ConversationIdentifier identifier, PictureSelector.LocalMedia media, boolean isFull) {
        Uri uri = Uri.parse(media.path);
        if (uri.getScheme() == null) uri = Uri.fromFile(new File(media.path));
        IMCenter.getInstance().sendMessage(Message.obtain(identifier, ImageMessage.obtain(uri)), null, null, null);
    }
}
