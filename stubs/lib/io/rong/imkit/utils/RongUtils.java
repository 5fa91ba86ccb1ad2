// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

public class RongUtils {
    public static boolean checkSDKVersionAndTargetIsTIRAMISU(Context context) {
        return Build.VERSION.SDK_INT >= 33 && context.getApplicationInfo().targetSdkVersion >= 33;
    }

    private static SharedPreferences prefs(Context context) { return context.getSharedPreferences("rc_kit", Context.MODE_PRIVATE); }

    public static int getSaveKeyBoardHeight(Context context, int orientation) { return prefs(context).getInt("keyboard" + orientation, 0); }

    public static void saveKeyboardHeight(Context context, int orientation, int height) {
        prefs(context).edit().putInt("keyboard" + orientation, height).apply();
    }

    public static Uri getUriFromDrawableRes(Context context, int id) {
        Resources r = context.getResources();
        return Uri.parse("android.resource://" + r.getResourcePackageName(id) + "/" + r.getResourceTypeName(id) + "/" + r.getResourceEntryName(id));
    }
}
