/*
 * Shows short toasts from text or a string resource, and does nothing when the app context is null
 * or the text is null or empty.
 */
package com.dalravia.lib.common.utils;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.dalravia.lib.common.AppFbContext;

@SuppressLint("SoonBlockedPrivateApi")
public final class ToastUtils {

    public static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    /**
     * duration is ignored, and every toast uses Toast.LENGTH_SHORT.
     */
    public static void showToast(String text, int duration) {
        showToast(text);
    }

    public static void showToast(String text) {
        if (null != AppFbContext.getContext()) {
            boolean b = false;
            if (null == text || text.length() == 0) {
                b = true;
            }

            if (!b) {
                Toast.makeText(AppFbContext.getContext().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void showToast(int resTxtId) {
        // Resource id 0 is skipped; any other id resolves to its text and then follows the text
        // path.
        if (resTxtId == 0) return;
        showToast(AppFbContext.getContext().getString(resTxtId));
    }
}
