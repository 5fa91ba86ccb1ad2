/*
 * Keeps a Floater view (a FrameLayout holding one Marker) that is added to the window through the
 * WindowManager, and slides the marker sideways to follow an anchor. positionMarker turns an
 * anchor-relative x into a window x using anchorLocation, stores it on the floater and moves the
 * marker there. Floater.onLayout uses the same stored anchorX, so a later layout pass keeps the
 * marker where positionMarker put it. The showing flag guards dismiss, so the floater is removed
 * from the window once per time it is shown.
 */
package com.dalravia.base.core.baseview.seekbar;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import indicator.PopupCallbacks;

public final class PopupIndicator {
    public final WindowManager windowManager;
    public boolean showing;
    public Floater floater;
    /**
     * Anchor position: only index 0 (x) is read, and it is added to every x passed to
     * positionMarker, so it must be set before that call.
     */
    public int[] anchorLocation = new int[2];
    public Point screenPoint = new Point();
    public PopupCallbacks.PopupListener listener;

    public PopupIndicator(Context context, AttributeSet attrs, int defStyleAttr, String contentPadding, int contentPaddingLeft, int contentPaddingRight) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floater = new Floater(context, attrs, defStyleAttr, contentPadding, contentPaddingLeft, contentPaddingRight);
    }

    /**
     * Centres the marker on the anchor x. Example: anchorLocation[0] = 100 and anchorX = 20 give
     * floater.anchorX = 120; a marker 40 wide gets newLeft = 100; if its left is now 80, it is
     * shifted by +20.
     */
    public final void positionMarker(int anchorX) {
        Floater indicator = this.floater;
        indicator.anchorX = anchorLocation[0] + anchorX;
        View marker = indicator.marker;

        // Update the marker position.
        int newLeft = indicator.anchorX - (marker.getMeasuredWidth() / 2);
        // offsetLeftAndRight takes a delta, not a position, so the current left is subtracted to
        // land exactly on newLeft.
        marker.offsetLeftAndRight(newLeft - marker.getLeft());
        // On a software-drawn floater, moving a child does not redraw by itself, so the parent is
        // invalidated.
        if (!indicator.isHardwareAccelerated()) {
            indicator.invalidate();
        }
    }

    /**
     * showing is cleared before the view is removed, so a second call, including one from
     * Floater.onDismiss, finds it false and does not remove the view twice.
     */
    public final void dismiss() {
        if (showing) {
            showing = false;
            windowManager.removeViewImmediate(floater);
        }
    }

    public class Floater extends FrameLayout implements PopupCallbacks.PopupListener {
        public int anchorX;
        public Marker marker;

        public Floater(Context context, AttributeSet attrs, int defStyleAttr, String contentPadding, int contentPaddingLeft, int contentPaddingRight) {
            super(context);
            marker = new Marker(context, attrs, defStyleAttr, contentPadding, contentPaddingLeft, contentPaddingRight);

            // Left/top gravity only sets the starting place; onLayout always sets the marker's
            // bounds itself.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
            addView(marker, params);

        }

        /**
         * Passes the show callback on to the outer listener when there is one.
         */
        @Override
        public final void onShow() {
            if (listener != null) listener.onShow();
        }

        @Override
        public final void onLayout(boolean isChanged, int l, int t, int r, int b) {
            int left = anchorX - (this.marker.getMeasuredWidth() / 2);
            this.marker.layout(left, 0, left + this.marker.getMeasuredWidth(), this.marker.getMeasuredHeight());
        }

        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The floater takes the full width it is offered but only the marker's height, so the
            // marker can move across the whole width without a new measure.
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), marker.getMeasuredHeight());
        }

        /**
         * The listener hears of the dismissal first; then the floater takes itself out of the
         * window.
         */
        @Override
        public final void onDismiss() {
            if (listener != null) listener.onDismiss();
            // On dismiss state changed to hidden, remove this view from window.
            PopupIndicator.this.dismiss();
        }
    }
}
