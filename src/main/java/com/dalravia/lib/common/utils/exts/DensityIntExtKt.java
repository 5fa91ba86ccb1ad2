/*
 * Converts px, dp and sp using the system display metrics rather than those of a Context.
 */
package com.dalravia.lib.common.utils.exts;

import android.content.res.Resources;

public final class DensityIntExtKt {

    public static final float getToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static final float getToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The int versions truncate: at density 2.75, 10 dp gives 27.5 and returns 27.
     */
    public static final int getToDp(int px) {
        return (int) getToDp((float) px);
    }

    public static final int getToPx(int dp) {
        return (int) getToPx((float) dp);
    }

    public static final int getSpToPx(int sp){
        // Adding 0.5f rounds instead: 14 sp at 2.75 gives 38.5, which returns 39.
        return (int) ((sp * Resources.getSystem().getDisplayMetrics().scaledDensity) + 0.5f);
    }
}
