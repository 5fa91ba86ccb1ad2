// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.picture;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.picture.config.PictureMimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

// Picks pictures and videos with the system's document picker; the result arrives in the caller's
// onActivityResult, and obtainMultipleResult() turns it into files copied to the app's cache.
// The system picker has no private-album choice, cropping, or originals toggle: those options do nothing.
public final class PictureSelector {
    public static class LocalMedia {
        public String path;
        public String mimeType;
        public long duration;
        public boolean isOriginal;
    }

    public static class PrivateMedia {
        public String url = "";
        public long id;
    }

    private static Context appContext;
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.requireContext()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) { return new PictureSelector(activity, null); }

    public static PictureSelector create(Fragment fragment) { return new PictureSelector(null, fragment); }

    public Model openGallery(int mimeType) { return new Model(mimeType); }

    public static boolean obtainSelectorAsPrivate(Intent data) { return false; }

    public static PrivateMedia obtainSelectorAsPrivateMediaEntity(Intent data) { return null; }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia();
            String type = appContext.getContentResolver().getType(uri);
            if (type == null) type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
            media.mimeType = type == null ? "image/*" : type;
            media.path = copy(uri, MimeTypeMap.getSingleton().getExtensionFromMimeType(media.mimeType));
            if (media.mimeType.startsWith("video")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(media.path);
                    String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    media.duration = ms == null ? 0 : Long.parseLong(ms);
                    retriever.release();
                } catch (RuntimeException | IOException ignored) {
                }
            }
            result.add(media);
        }
        return result;
    }

    private static String copy(Uri uri, String extension) {
        // Copied to the app's external cache: like the picked originals it lies outside the app's data
        // directory, which AlbumUtil.getPath refuses.
        File dir = appContext.getExternalCacheDir();
        File file = new File(dir != null ? dir : appContext.getCacheDir(), "picked_" + System.nanoTime() + (extension == null ? "" : "." + extension));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException | RuntimeException e) {
            return uri.toString();
        }
        return file.getAbsolutePath();
    }

    public class Model {
        private final int mimeType;
        private int maxSelectNum = 9;

        Model(int mimeType) { this.mimeType = mimeType; }

        /**
         * Here maxSelectNum only decides whether the system picker allows more than one pick,
         * through EXTRA_ALLOW_MULTIPLE when it is above 1; the system picker applies no upper
         * limit, so a user can return more items than this number, unlike the library's own
         * selector, which stops at it.
         */
        public Model maxSelectNum(int max) {
            maxSelectNum = max;
            return this;
        }

        public Model loadImageEngine(GlideKitImageEngine engine) { return this; }

        public Model setRequestedOrientation(int orientation) { return this; }

        public Model videoDurationLimit(int seconds) { return this; }

        public Model actionUse(int action) { return this; }

        public Model previewVideo(boolean preview) { return this; }

        public Model crop(int crop) { return this; }

        public Model imageSpanCount(int count) { return this; }

        public Model isGif(boolean gif) { return this; }

        public Model showPrivateCheckBox(boolean show) { return this; }

        public Model showOriginalCheckBox(boolean show) { return this; }

        @SuppressWarnings("deprecation")
        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            if (mimeType == PictureMimeType.ofImage()) intent.setType("image/*");
            else intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            if (fragment != null) fragment.startActivityForResult(intent, requestCode);
            else activity.startActivityForResult(intent, requestCode);
        }
    }
}
