package net.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the RoundView library's RoundImageView (not served): a ImageView with rounded corners (see RoundHelper). */
public class RoundImageView extends android.widget.ImageView {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundHelper.apply(this, attrs);
    }
}
