// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import io.rong.imkit.widget.refresh.api.RefreshHeader;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;

// Pull down past the top of the content (its first child) to refresh, up past its end to load more; the header
// shows over the content until finishRefresh().
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean busy;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setRefreshHeader(RefreshHeader header) {
        this.header = header;
        ((View) header).setVisibility(GONE);
        addView((View) header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setEnableRefresh(boolean enable) { enableRefresh = enable; }

    public void setEnableLoadMore(boolean enable) { enableLoadMore = enable; }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }

    /**
     * Any drag past the touch slop counts here, whereas SmartRefreshLayout refreshes only once the
     * header was pulled out to its full height.
     */
    private int pull(MotionEvent e) {
        float dy = e.getY() - downY;
        View content = getChildAt(0);
        if (busy || Math.abs(dy) < slop) return 0;
        if (dy > 0 && enableRefresh && !content.canScrollVertically(-1)) return 1;
        if (dy < 0 && enableLoadMore && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && pull(e) != 0;
    }

    /**
     * Nothing moves with the finger here; the pull is judged on ACTION_UP, while the library
     * slides header and content during the drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() != MotionEvent.ACTION_UP) return true;
        int pull = pull(e);
        if (pull > 0 && refreshListener != null) {
            busy = true;
            if (header != null) {
                ((View) header).setVisibility(VISIBLE);
                header.onStartAnimator(this, ((View) header).getHeight(), getHeight());
            }
            refreshListener.onRefresh(this);
        } else if (pull < 0 && loadMoreListener != null) {
            busy = true;
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    public void finishRefresh() {
        busy = false;
        if (header != null) {
            header.onFinish(this, true);
            ((View) header).setVisibility(GONE);
        }
    }

    public void finishLoadMore() { busy = false; }
}
