package net.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the RoundView library's RoundConstraintLayout (not served): a ConstraintLayout with rounded corners (see RoundHelper). */
public class RoundConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public RoundConstraintLayout(Context context) {
        super(context);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundHelper.apply(this, attrs);
    }
}
