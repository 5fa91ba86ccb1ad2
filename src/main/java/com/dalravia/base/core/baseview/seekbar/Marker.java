package com.dalravia.base.core.baseview.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The value bubble that PopupIndicator floats over the thumb: wide enough for the text given as
 * contentPadding plus the side paddings.
 */
public class Marker extends TextView {
    public Marker(Context context, AttributeSet attrs, int defStyleAttr, String contentPadding, int contentPaddingLeft, int contentPaddingRight) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(contentPaddingLeft, 0, contentPaddingRight, 0);
        setMinWidth((int) getPaint().measureText(contentPadding) + contentPaddingLeft + contentPaddingRight);
    }
}
