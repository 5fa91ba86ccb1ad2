/*
 * Rebuilds an ExoPlayer object from a Bundle by reading a Uri under a fixed key and passing it
 * through a builder. As an Invocable it reports an underrun to a Subscription.
 */
package app.push;

import android.net.Uri;
import android.os.Bundle;

public final class BundleMediaItemCreator
        implements Callbacks.Action.Invocable,
        com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2 {

    /**
     * Appends key then value with no separator and returns the whole buffer: a builder holding
     * "x=" with "a" and "1" yields "x=a1".
     */
    public static String appendPair(StringBuilder builder, String key, String value) {
        builder.append(key);
        builder.append(value);
        return builder.toString();
    }

    @Override
    public com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2 vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(Bundle bundle) {
        Uri uri = (Uri) bundle.getParcelable(com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc);
        // getClass() on a null Uri throws NullPointerException, so a Bundle lacking this key fails
        // here rather than building an object without a Uri.
        uri.getClass();
        com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_3 builder = new com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_3(uri);
        return new com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2(builder);
    }

    public BundleMediaItemCreator() {
    }

    public BundleMediaItemCreator(Subscription.EventInfo eventInfo, int count, long start, long duration) {
    }

    @Override
    public final void invoke(Object obj) {
        ((Subscription) obj).onUnderrun();
    }
}
