package net.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the RoundView library's RoundTextView (not served): a TextView with rounded corners (see RoundHelper). */
public class RoundTextView extends androidx.appcompat.widget.AppCompatTextView {
    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundHelper.apply(this, attrs);
    }
}
