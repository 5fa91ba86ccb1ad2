/*
 * A NestedScrollView that pins one tagged child to the top of the visible area once the content
 * scrolls past it. onLayout finds that child, the first child of the inner LinearLayout whose tag
 * is "StickyScroll_Tag", and stores it in stickyView. dispatchDraw and onInterceptTouchEvent both
 * read stickyView, so a tagged child must exist by the first layout pass. Touch handling records
 * the down position, then on a tap over the pinned header keeps the event from reaching the
 * children.
 */
package com.dalravia.base.core.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public class StickyScrollView extends NestedScrollView {
    /**
     * Set only in onLayout. It is the same view that is also laid out in the content, drawn a
     * second time when pinned.
     */
    public View stickyView;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void onStickyTop() {

    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // A top of zero means the sticky view is the first child and already sits at the top of
        // the content.
        if (stickyView.getTop() == 0) {
            onStickyTop();
        }

        // Once scrolled past the sticky view, draw it pinned at the top of the visible area
        if (getScrollY() >= stickyView.getTop()) {
            // The translation draws the view at the current scroll offset, the visible top. For
            // example, with scrollY 300 and a sticky top of 200, the view is painted at content y
            // 300. save and restore keep the shift and clip away from later drawing.
            canvas.save();
            canvas.translate(0, getScrollY());
            canvas.clipRect(0, 0, stickyView.getWidth(), stickyView.getHeight());
            stickyView.draw(canvas);
            canvas.restore();
        } else if (getScrollY() <= 0) {
            onStickyTop();
        }
    }

    public boolean isStickyActive = false;
    public boolean wasScrollingDown = false;
    public float lastTouchY = 0;

    public final void notifyStickyChanged() {
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (stickyView.getTop() == 0) {
            return super.onInterceptTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stored so that MOVE can compute the drag distance and UP can tell a tap from a drag.
            this.lastTouchY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A positive value means the finger moved upward since the down event.
            float diffY = lastTouchY - event.getY();

            if (diffY > 0 && wasScrollingDown) {
                this.wasScrollingDown = false;
                this.isStickyActive = false;
                notifyStickyChanged();
            } else if (!(getScrollY() <= 0) && getScrollY() >= stickyView.getTop()) {
            } else if (getScrollY() > 0) {
                notifyStickyChanged();
                Log.i("onInterceptTouchEvent", "getScrollY: " + getScrollY());
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // 避免解发item的点击事件
            if (lastTouchY == event.getY()) {
                if (stickyView != null) {
                    if (getScrollY() >= stickyView.getTop()) {
                        float y = event.getY();
                        // Touches below the pinned header's height, or above the view, get the
                        // default handling.
                        if (y < 0 || y > stickyView.getHeight()) {
                            return super.onInterceptTouchEvent(event);
                        }
                        // Returning true intercepts the up event, so the child under the header
                        // does not receive it.
                        return true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Assumes the single scroll child is a LinearLayout. The search runs only when the
            // layout bounds changed.
            LinearLayout v = (LinearLayout) getChildAt(0);

            if (v != null) {
                for (int i = 0; i < v.getChildCount(); i++) {
                    // The tag must be a String for this cast. The first matching child wins.
                    if (v.getChildAt(i).getTag() != null && ((String) v.getChildAt(i).getTag()).equals("StickyScroll_Tag")) {
                        stickyView = v.getChildAt(i);
                        break;
                    }
                }
            }
        }
    }

    public void setFixHeadListener(FixHeadListener listener) {

    }


    public interface FixHeadListener {
        void onFixHeadAttached();

        void onFixHeadDetached();

        void onFixHeadScroll();

        void onFixHeadReleased();
    }
}
