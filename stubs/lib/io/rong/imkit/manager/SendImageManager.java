// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.manager;

import android.net.Uri;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() { return INSTANCE; }

    // The picture goes off the main thread to the file store of the server stand-in (PUT /upload/NAME at the address
    // -Dfb.api.url names; it serves it at /files/NAME), and the message, sent on the main thread, names it there so the
    // other account can load it; if the upload fails it names the local file.
    public void sendImage(ConversationIdentifier identifier, PictureSelector.LocalMedia media, boolean isFull) {
        Uri parsed = Uri.parse(media.path);
        Uri uri = parsed.getScheme() == null ? Uri.fromFile(new File(media.path)) : parsed;
        new Thread(() -> {
            Uri remote = uri;
            try {
                String base = System.getProperty("fb.api.url", "http://127.0.0.1:8080");
                String name = "im_" + UUID.randomUUID() + "_" + uri.getLastPathSegment();
                HttpURLConnection c = (HttpURLConnection) new URL(base + "/upload/" + name).openConnection();
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                try (InputStream in = IMCenter.getInstance().getContext().getContentResolver().openInputStream(uri); OutputStream out = c.getOutputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                if (c.getResponseCode() == 200) remote = Uri.parse(base + "/files/" + name);
            } catch (IOException | RuntimeException ignored) {
                // sent with the local address
            }
            Uri address = remote;
            new Handler(Looper.getMainLooper()).post(() ->
                    IMCenter.getInstance().sendMessage(Message.obtain(identifier, ImageMessage.obtain(uri, address)), null, null, null));
        }, "im-upload").start();
    }
}
