/*
 * Places the header above and the footer below the content, all shifted by one offset. Finger
 * drags move that offset through RefreshState until a release starts a refresh or load-more and
 * calls its listener. Every move here is a jump followed by requestLayout, with no animation,
 * unlike the library.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.billing.RefreshCallbacks;
import refresh.FooterComponent;
import refresh.HeaderComponent;
import refresh.LayoutKernel;
import refresh.RefreshComponent;
import refresh.RefreshLayout2;
import refreshlistener.RefreshCallback;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served). Its children from the
 * layout are a header (HeaderComponent), the content and a footer (FooterComponent). Dragging the
 * content down at its top past the header's height starts a refresh, dragging it up at its end
 * past the footer's height starts a load-more; autoRefresh/autoLoadMore start them directly.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout2, LayoutKernel {
    protected HeaderComponent mRefreshHeader;
    protected FooterComponent mRefreshFooter;
    protected View mRefreshContent;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private RefreshCallbacks.RefreshListener refreshListener;
    private RefreshCallback loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean initialized;
    private boolean dragging;
    private float downY;
    private int offset;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof HeaderComponent && mRefreshHeader == null) mRefreshHeader = (HeaderComponent) child;
            else if (child instanceof FooterComponent && mRefreshFooter == null) mRefreshFooter = (FooterComponent) child;
            else if (mRefreshContent == null) mRefreshContent = child;
        }
    }

    @Override
    public RefreshLayout2 getRefreshLayout() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = child == mRefreshContent
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        if (mRefreshContent != null) mRefreshContent.layout(0, offset, w, h + offset);
        if (mRefreshHeader != null) {
            View v = mRefreshHeader.getView();
            v.layout(0, offset - v.getMeasuredHeight(), w, offset);
        }
        if (mRefreshFooter != null) {
            View v = mRefreshFooter.getView();
            v.layout(0, h + offset, w, h + offset + v.getMeasuredHeight());
        }
        if (!initialized) {
            initialized = true;
            if (mRefreshHeader != null) mRefreshHeader.onInitialized(this, headerHeight(), h);
            if (mRefreshFooter != null) mRefreshFooter.onInitialized(this, footerHeight(), h);
        }
    }

    private int headerHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != RefreshState.None) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && mRefreshHeader != null && !canScroll(mRefreshContent, -1)) dragging = true;
                if (dy < -touchSlop && enableLoadMore && mRefreshFooter != null && !canScroll(mRefreshContent, 1)) dragging = true;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int dy = (int) ((ev.getY() - downY) / 2);
                if (dy > 0 && enableRefresh && mRefreshHeader != null) {
                    moveTo(dy);
                    setState(dy >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    mRefreshHeader.onMoving(true, dy / (float) Math.max(1, headerHeight()), dy, headerHeight(), getHeight());
                } else if (dy < 0 && enableLoadMore && mRefreshFooter != null) {
                    moveTo(dy);
                    setState(-dy >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    mRefreshFooter.onMoving(true, -dy / (float) Math.max(1, footerHeight()), -dy, footerHeight(), getHeight());
                } else {
                    moveTo(0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    moveTo(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        RefreshState old = state;
        state = newState;
        if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, old, newState);
        if (mRefreshFooter != null) mRefreshFooter.onStateChanged(this, old, newState);
    }

    private void startRefresh() {
        if (mRefreshHeader != null) mRefreshHeader.onReleased(this, headerHeight(), getHeight());
        setState(RefreshState.RefreshReleased);
        moveTo(headerHeight());
        if (mRefreshHeader != null) mRefreshHeader.onStartAnimator(this, headerHeight(), getHeight());
        setState(RefreshState.Refreshing);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (mRefreshFooter != null) mRefreshFooter.onReleased(this, footerHeight(), getHeight());
        setState(RefreshState.LoadReleased);
        moveTo(-footerHeight());
        if (mRefreshFooter != null) mRefreshFooter.onStartAnimator(this, footerHeight(), getHeight());
        setState(RefreshState.Loading);
        if (loadMoreListener != null) loadMoreListener.onRefresh(this);
    }

    /**
     * Starts at once and returns nothing, whereas the library's autoRefresh returns a boolean and
     * animates the header open.
     */
    public void autoRefresh() {
        if (enableRefresh && state == RefreshState.None) startRefresh();
    }

    public void autoLoadMore() {
        if (enableLoadMore && state == RefreshState.None) startLoadMore();
    }

    /**
     * Closes at once, with no delay or animation, whereas the library's finishRefresh() may wait
     * briefly and animates the close.
     */
    public void finishRefresh() {
        finishRefresh(true);
    }

    public void finishRefresh(boolean success) {
        if (state != RefreshState.Refreshing) return;
        if (mRefreshHeader != null) mRefreshHeader.onFinish(this, success);
        setState(RefreshState.RefreshFinish);
        moveTo(0);
        setState(RefreshState.None);
    }

    public void finishLoadMore() {
        if (state != RefreshState.Loading) return;
        if (mRefreshFooter != null) mRefreshFooter.onFinish(this, true);
        setState(RefreshState.LoadFinish);
        moveTo(0);
        setState(RefreshState.None);
    }

    /**
     * These setters return nothing, whereas the library's return the layout for chaining.
     */
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshListener(RefreshCallbacks.RefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Setting a listener here does not turn load-more on, whereas the library's
     * setOnLoadMoreListener turns it on unless load-more was set by hand.
     */
    public void setOnLoadMoreListener(RefreshCallback listener) {
        loadMoreListener = listener;
    }
}
