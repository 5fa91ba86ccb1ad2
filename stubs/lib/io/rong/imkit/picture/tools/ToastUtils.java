// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.picture.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void s(Context context, String text) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show(); }
}
