package net.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the RoundView library's RoundLinearLayout (not served): a LinearLayout with rounded corners (see RoundHelper). */
public class RoundLinearLayout extends android.widget.LinearLayout {
    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundHelper.apply(this, attrs);
    }
}
