/*
 * Static helpers that prefix a caller's tag with "TRuntime." and write an error or debug message
 * only when Android reports that level as loggable for the prefixed tag.
 */
package app.util.log;

import android.os.Build;
import android.util.Log;

public final class TagLogger {
    
    public static void logError(String s, String s1, Exception exception) {
        s = buildTag(s);
        // 6 and 3 are the values of Log.ERROR and Log.DEBUG.
        if (Log.isLoggable(s, 6)) {
            Log.e(s, s1, exception);
        }
    }

    public static void logDebug(String s, String s1, Object obj) {
        s = buildTag(s);
        if (Log.isLoggable(s, 3)) {
            // The format runs only after the loggable check passes, so a disabled tag skips the
            // String.format call.
            Log.d(s, String.format(s1, obj));
        }
    }

    public static String buildTag(String s) {
        // Before API 26 log tags may not exceed 23 characters
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            s = "TRuntime." + s;
            // For example, "NetworkClient" becomes "TRuntime.NetworkClient", which is 22
            // characters and is kept whole; any longer result is cut to 23 characters.
            return s.length() > 23 ? s.substring(0, 23) : s;
        } else {
            return "TRuntime." + s;
        }
    }
}
