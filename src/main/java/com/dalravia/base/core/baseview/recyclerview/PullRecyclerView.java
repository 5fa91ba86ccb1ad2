/*
 * Concrete pull-to-refresh list that passes adapter, layout manager, decoration and scroll calls
 * through to the inner BaseRecyclerView, and adds two features of its own. Scroll events are
 * fanned out: the first addOnScrollListener call registers a single RecyclerView.OnScrollListener,
 * which relays each state change and scroll delta to every entry in scrollListeners in the order
 * they were added. Smooth scrolls use UiSmoothScroller, which reads the scrollOffsetY field set
 * just before the scroll starts, so the target item settles at the list's start edge shifted by
 * that offset.
 */
package com.dalravia.base.core.baseview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PullRecyclerView extends PullBaseView {
    /**
     * Shared between addOnScrollListener and the relay listener; duplicates are kept, so a
     * listener added twice is called twice per event.
     */
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    /**
     * Created lazily and only once; a non-null value means the relay is already registered on the
     * list.
     */
    private RecyclerView.OnScrollListener onRvScrollListener;
    /**
     * Each smoothScrollToPosition call overwrites this value, and a scroller that is still running
     * reads the field on each use, so it picks up the newer value.
     */
    private int scrollOffsetY = 0;

    public PullRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PullRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.removeItemDecoration(itemDecoration);
    }

    private boolean hasData() {
        return mRecyclerView != null && mRecyclerView.getAdapter() != null && mRecyclerView.getAdapter().getItemCount() > 0;
    }

    public BaseRecyclerView getView() {
        return mRecyclerView;
    }

    /**
     * Null listeners are ignored.
     */
    public void addOnScrollListener(OnScrollListener listener) {
        if (listener == null) return;
        scrollListeners.add(listener);
        if (onRvScrollListener == null) {
            onRvScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    for (int i = 0; i < scrollListeners.size(); i++) {
                        scrollListeners.get(i).onRvScrollStateChanged(recyclerView, newState);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    for (int i = 0; i < scrollListeners.size(); i++) {
                        scrollListeners.get(i).onRvScrolled(recyclerView, dx, dy);
                    }
                }
            };
            mRecyclerView.addOnScrollListener(onRvScrollListener);
        }
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mRecyclerView.setLayoutManager(layout);
    }

    /**
     * An offset of 0 gives a plain snap of the item to the start edge.
     */
    public void smoothScrollToPosition(int position) {
        smoothScrollToPosition(position, 0);
    }

    /**
     * setLayoutManager must be called first, because getLayoutManager() returns null until then.
     */
    public void smoothScrollToPosition(int position, int offset) {
        scrollOffsetY = offset;
        RecyclerView.SmoothScroller smoothScroller = new UiSmoothScroller(getContext());
        smoothScroller.setTargetPosition(position);
        mRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    public interface OnScrollListener {
        void onRvScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);

        void onRvScrolled(@NonNull RecyclerView view, int dx, int dy);
    }

    /**
     * An inner, non-static class, so it can read scrollOffsetY of the enclosing view.
     */
    public class UiSmoothScroller extends LinearSmoothScroller {
        public UiSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Example: with the item's top at 300 px and the box top at 0, the base result is -300;
         * with an offset of 50 it becomes -250, so the item stops 50 px below the top.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd,
                                    int boxStart, int boxEnd, int snapPreference) {
            // shift the snap target by the extra offset given to smoothScrollToPosition
            return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + scrollOffsetY;
        }

        @Override
        public int calculateDyToMakeVisible(View view, int snapPref) {
            return super.calculateDyToMakeVisible(view, snapPref);
        }

        /**
         * Both axes snap to the start edge, so the base distance aligns the item's top or left
         * edge with the list before the offset is added.
         */
        @Override
        public int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
