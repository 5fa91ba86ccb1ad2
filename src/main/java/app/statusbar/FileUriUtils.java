/*
 * Turns a file path into a Uri whose form depends on the running API level, and falls back to
 * Uri.EMPTY if building it throws.
 */
package app.statusbar;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileUriUtils {
    public static Uri toUri(Context context, String filePath) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return Uri.parse(filePath);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // This needs a FileProvider registered under the package name plus .fileprovider,
                // or getUriForFile throws and Uri.EMPTY is returned.
                return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider", new File(filePath));
            } else {
                return Uri.fromFile(new File(filePath));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Uri.EMPTY;
        }
    }
}
