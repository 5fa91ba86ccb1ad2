/*
 * Turns a view's rv_* attributes, read once at inflation, into a rounded GradientDrawable
 * background and an outline clip; half-height means radius 10000, capped at half the smaller side.
 */
package net.csdn.roundview;

import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.app.cryptosignal.R;

/**
 * Stand-in for the RoundView library (net.csdn.roundview, not served): reads the rv_* attributes
 * of res/values/webmedia.xml, paints a rounded background and clips the view to its corners.
 */
final class RoundHelper {
    private RoundHelper() {}

    static void apply(View view, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.RoundView);
        final boolean half = a.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        final float radius = half ? 10000f : a.getDimension(R.styleable.RoundView_rv_radius, 0f);
        boolean hasColor = a.hasValue(R.styleable.RoundView_rv_backgroundColor);
        int color = a.getColor(R.styleable.RoundView_rv_backgroundColor, 0);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        int strokeColor = a.getColor(R.styleable.RoundView_rv_strokeColor, 0);
        a.recycle();
        if (hasColor || strokeWidth > 0) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(color);
            bg.setCornerRadius(radius);
            if (strokeWidth > 0) bg.setStroke(strokeWidth, strokeColor);
            view.setBackground(bg);
        }
        if (radius > 0f) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    float r = Math.min(radius, Math.min(v.getWidth(), v.getHeight()) / 2f);
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), r);
                }
            });
            view.setClipToOutline(true);
        }
    }
}
