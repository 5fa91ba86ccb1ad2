/*
 * Reserves and paints the gaps of a RecyclerView grid. It is built only through Builder, which
 * turns a colour resource and gap sizes into pixels; getItemOffsets reserves space from each
 * cell's adapter position and the span count, and onDraw fills that space behind the cells.
 */
package com.dalravia.base.core.baseview.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of one colour between the cells of a grid: a horizontal span between columns and a vertical span
 * between rows (none at the outer edges).
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int horizontalSpan;
    private final int verticalSpan;

    private GridItemDecoration(int color, int horizontalSpan, int verticalSpan) {
        paint.setColor(color);
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
    }

    /**
     * A layout manager other than GridLayoutManager counts as one column, so each item is column 0
     * with no side offsets, and each item after the first gets a top gap.
     */
    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spans = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as ones being removed, keep an empty offset.
        if (position < 0) return;
        int column = position % spans;
        // Each cell gives up an equal share of the column gaps, so all cells keep the same width.
        outRect.left = column * horizontalSpan / spans;
        // With 3 spans and a 30 px gap, column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0, so each neighbouring pair adds up to 30.
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spans;
        // Only positions from the second row on get the vertical gap above them.
        outRect.top = position >= spans ? verticalSpan : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each child paints a bar as wide as the gap on its right, and a bar above itself that
            // runs on across that right bar, so the crossings of the lines are filled too.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpan, child.getBottom(), paint);
            c.drawRect(child.getLeft(), child.getTop() - verticalSpan, child.getRight() + horizontalSpan, child.getTop(), paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int horizontalSpan;
        private int verticalSpan;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * An int argument picks this resource overload; pass a float such as 8f to give dp
         * instead.
         */
        public Builder setHorizontalSpan(int dimenRes) {
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpan(int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        // The chat's private-media grid gives the gaps in dp.
        public Builder setHorizontalSpan(float dp) {
            // Rounds to whole pixels, so 1.5 dp at density 2 gives 3 px.
            horizontalSpan = Math.round(dp * context.getResources().getDisplayMetrics().density);
            return this;
        }

        public Builder setVerticalSpan(float dp) {
            verticalSpan = Math.round(dp * context.getResources().getDisplayMetrics().density);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(color, horizontalSpan, verticalSpan);
        }
    }
}
