/*
 * Draws a sticky copy of the nearest preceding "floating" item over the top of a RecyclerView
 * whose adapter is a BaseRvAdapter. On each onDrawOver pass it walks back from the first visible
 * child to the closest position the adapter marks as floating. It then creates and binds a fresh
 * view holder for that position, measures it against the parent width, and paints it at the top,
 * shifted up when the next floating child scrolls into it. The chosen position and the painted
 * rectangle are stored in two fields that IFloatingDecoration exposes, so callers read the values
 * from the most recent draw.
 */
package com.dalravia.base.core.baseview.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravia.base.core.baseview.recyclerview.BaseRvAdapter;

public class FloatingDecoration extends RecyclerView.ItemDecoration implements IFloatingDecoration {

    private String tag() {
        return "FloatingDecoration";
    }

    private void logDebug(String log) {
    }

    /**
     * Both fields are rewritten on every draw and reset to NO_POSITION and null when nothing is
     * pinned.
     */
    private int mFloatingPosition = RecyclerView.NO_POSITION;
    private Rect mFloatingRect = null;

    /**
     * Scans from startPosition down to 0 and returns the first floating position; a startPosition
     * of NO_POSITION (-1) skips the loop and returns NO_POSITION.
     */
    private int getFloatingViewPosition(int startPosition, BaseRvAdapter adapter) {
        for (int position = startPosition; position >= 0; --position) {
            if (adapter.isFloatingPosition(position)) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private int getNextFloatingViewPosition(int startPosition, BaseRvAdapter adapter) {
        for (int position = startPosition; position < adapter.getItemCount(); ++position) {
            if (adapter.isFloatingPosition(position)) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Measures and lays out the detached view only while a layout is pending. The width is exact:
     * the parent width minus the view's horizontal margins. A positive fixed height is used
     * exactly, while 0, WRAP_CONTENT and MATCH_PARENT are measured unconstrained so the view takes
     * its natural height. Layout places the view at the origin, and drawing moves it by
     * translating the canvas.
     */
    private void ensureFloatingViewLayout(View floatingView, RecyclerView parent) {
        if (floatingView.isLayoutRequested()) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) floatingView.getLayoutParams();
            if (layoutParams == null) {
                logDebug("ensurePinnedHeaderViewLayout" + ":layoutParams = null");
                throw new NullPointerException("FloatingDecoration");
            }
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    parent.getMeasuredWidth() - layoutParams.leftMargin - layoutParams.rightMargin,
                    View.MeasureSpec.EXACTLY);
            int heightSpec;
            int height = layoutParams.height;
            if (height > 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            floatingView.measure(widthSpec, heightSpec);
            floatingView.layout(0, 0, floatingView.getMeasuredWidth(),
                    floatingView.getMeasuredHeight());
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() instanceof BaseRvAdapter) {
            BaseRvAdapter adapter = (BaseRvAdapter) parent.getAdapter();
            // With no children, the stored position and rect are cleared.
            if (parent.getChildCount() > 0) {
                View firstVisibleView = parent.getChildAt(0);
                int firstAdapterPosition = parent.getChildAdapterPosition(firstVisibleView);
                int floatingPosition = getFloatingViewPosition(firstAdapterPosition, adapter);
                mFloatingPosition = floatingPosition;
                logDebug("onDrawOver:" + "firstAdapterPosition = " + firstAdapterPosition +
                        ",floatingPosition = " + floatingPosition);
                if (floatingPosition != RecyclerView.NO_POSITION) {
                    int viewType = adapter.getItemViewType(floatingPosition);
                    // A new holder is created and bound on every draw, so the pinned view is never
                    // one of the attached children.
                    RecyclerView.ViewHolder viewHolder = adapter.onCreateViewHolder(parent,
                            viewType);
                    adapter.onBindViewHolder(viewHolder, floatingPosition);
                    View floatingView = viewHolder.itemView;
                    ensureFloatingViewLayout(floatingView, parent);
                    int sectionPinOffset = 0;

                    // push the floating view up when the next floating item reaches it
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        // Example: with a 60 px floating view and a floating child whose top is
                        // 40, sectionPinOffset becomes -20 and the copy is drawn 20 px higher. A
                        // top of 0 or of at least 60 leaves the offset at 0, and the last matching
                        // child wins.
                        if (adapter.isFloatingPosition(
                                parent.getChildAdapterPosition(parent.getChildAt(i)))) {
                            int mSectionHeaderTop = parent.getChildAt(i).getTop();
                            int floatingViewHeight = floatingView.getHeight();
                            if (mSectionHeaderTop < floatingViewHeight && mSectionHeaderTop > 0) {
                                sectionPinOffset = (mSectionHeaderTop - floatingViewHeight);
                            }
                        }
                    }
                    logDebug("onDrawOver: sectionPinOffset  = " + sectionPinOffset);
                    // Saving first lets restoreToCount undo the translate and clip, so drawing
                    // after this decoration is unaffected.
                    int saveCount = c.save();
                    RecyclerView.LayoutParams layoutParams =
                            (RecyclerView.LayoutParams) floatingView.getLayoutParams();
                    if (layoutParams != null) {
                        c.translate(layoutParams.leftMargin, sectionPinOffset);
                        // The clip is in translated coordinates and limits drawing to one view
                        // height across the parent width.
                        c.clipRect(0, 0, parent.getWidth(), floatingView.getMeasuredHeight());
                        logDebug("onDrawOver: parent.getWidth()  = " + parent.getWidth()
                                + ",floatingView.getMeasuredHeight() =" +
                                floatingView.getMeasuredHeight());
                        floatingView.setBackgroundColor(Color.parseColor("#ffffff"));
                        floatingView.draw(c);
                        c.restoreToCount(saveCount);
                        if (mFloatingRect == null) {
                            mFloatingRect = new Rect();
                        }
                        // The rect covers the visible part of the pinned view; with the -20 offset
                        // from the example above it is 40 px tall.
                        mFloatingRect.set(0, 0, parent.getWidth(),
                                floatingView.getMeasuredHeight() + sectionPinOffset);
                    } else {
                        throw new NullPointerException("FloatingDecoration");
                    }
                } else {
                    mFloatingRect = null;
                }
            } else {
                mFloatingPosition = RecyclerView.NO_POSITION;
                mFloatingRect = null;
            }
        } else {
            mFloatingPosition = RecyclerView.NO_POSITION;
            mFloatingRect = null;
        }
    }

    /**
     * Leaves outRect untouched, so this decoration adds no spacing of its own.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public int getFloatingPosition() {
        return mFloatingPosition;
    }

    @Override
    public Rect getFloatingRect() {
        return mFloatingRect;
    }
}
