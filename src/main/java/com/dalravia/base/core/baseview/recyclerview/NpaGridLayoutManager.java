package com.dalravia.base.core.baseview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager with predictive item animations turned off and layout exceptions contained.
 */
public class NpaGridLayoutManager extends GridLayoutManager {

    /**
     * Creates a GridLayoutManager from XML attributes
     *
     * @param context      Current context, will be used to access resources.
     * @param attrs        The attribute set.
     * @param defStyleAttr Default style attribute.
     * @param defStyleRes  Default style resource.
     */
    public NpaGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Creates a vertical GridLayoutManager
     *
     * @param context   Current context, will be used to access resources.
     * @param spanCount The number of columns in the grid
     */
    public NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * @param context       Current context, will be used to access resources.
     * @param spanCount     The number of columns or rows in the grid
     * @param orientation   Layout orientation. Should be {@link #HORIZONTAL} or {@link #VERTICAL}.
     * @param reverseLayout When set to true, layouts from end to start.
     */
    public NpaGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    //NPA: no predictive animations
    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false means RecyclerView runs no predictive pre-layout pass for appearing and
        // disappearing items.
        return false;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    // 忽略布局子项时可能出现的IndexOutOfBoundsException
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException abandons this layout pass with only a stack trace, so the
        // list may show stale children until the next layout.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
