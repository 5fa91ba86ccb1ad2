/*
 * Lets touches on a dialog's content area pass through unhandled and turns any touch outside it
 * into an event for the Dialog. The constructor stores the dialog, the left and top insets from
 * the given bounds, and the window touch slop. onTouch builds the allowed rectangle from the
 * content view, then either returns false or sends a modified copy of the event to
 * Dialog.onTouchEvent.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchOutsideListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View containerView = view.findViewById(android.R.id.content);

        // The content view's own size is shifted by the insets, e.g. left 0, width 300, insetLeft
        // 40 accepts x from 40 up to 340.
        int left = containerView.getLeft() + this.insetLeft;
        int right = containerView.getWidth() + left;
        int top = containerView.getTop() + this.insetTop;
        int bottom = containerView.getHeight() + top;

        if ((new RectF(left, top, right, bottom)).contains(event.getX(), event.getY())) {
            return false;
        } else {
            MotionEvent eventDuplicate = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                eventDuplicate.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Before Android P the copy becomes a DOWN at a point one pixel beyond the touch slop,
            // replacing any OUTSIDE set above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                eventDuplicate.setAction(MotionEvent.ACTION_DOWN);
                eventDuplicate.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
            }
            view.performClick();
            return this.dialog.onTouchEvent(eventDuplicate);
        }
    }

    public TouchOutsideListener(Dialog dialog, Rect allowedBounds) {
        this.dialog = dialog;
        this.insetLeft = allowedBounds.left;
        this.insetTop = allowedBounds.top;
        Context context = dialog.getContext();
        this.touchSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
    }
}
