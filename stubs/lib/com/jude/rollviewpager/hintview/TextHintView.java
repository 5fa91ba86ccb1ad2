package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for RollViewPager's TextHintView (com.jude:rollviewpager, not served): the code uses it as a plain TextView. */
public class TextHintView extends TextView {
    public TextHintView(Context context) {
        super(context);
    }

    public TextHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
