package app.statusbar;

import android.content.Context;

public final class CharSequenceUtils {
    public static CharSequence trimTrailingWhitespace(CharSequence source) {
        int i;
        for (i = source.length() - 1; i >= 0; i--) {
            char c = source.charAt(i);
            // Breaking whitespace; U+2007 FIGURE SPACE is not counted.
            boolean whitespace = c == ' ' || c == '\t' || c == '\n' || c == '\u000b' || c == '\f' || c == '\r'
                    || c == '\u0085' || c == '\u1680' || c == '\u2028' || c == '\u2029' || c == '\u205f' || c == '\u3000'
                    || (c >= '\u2000' && c <= '\u200a' && c != '\u2007');
            if (!whitespace) {
                break;
            }
        }
        return source.subSequence(0, i + 1);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            result = -1;
            e.printStackTrace();
        }
        return result;
    }
}
