// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.common;

import android.net.Uri;

public class FileUtils {
    public static boolean uriStartWithFile(Uri uri) { return uri != null && "file".equals(uri.getScheme()); }
}
