// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.utils;

import android.text.SpannableStringBuilder;
import android.text.util.Linkify;

public class TextViewUtils {
    public interface SpannableCallback {
        void onSpannableReady(SpannableStringBuilder source);
    }

    // Links are marked at once, so the text is final when returned and the callback is not needed.
    public static SpannableStringBuilder getSpannable(String content, SpannableCallback callback) {
        SpannableStringBuilder text = new SpannableStringBuilder(content == null ? "" : content);
        Linkify.addLinks(text, Linkify.WEB_URLS);
        return text;
    }
}
