package net.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the RoundView library's RoundFrameLayout (not served): a FrameLayout with rounded corners (see RoundHelper). */
public class RoundFrameLayout extends android.widget.FrameLayout {
    public RoundFrameLayout(Context context) {
        super(context);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundHelper.apply(this, attrs);
    }
}
