/*
 * Abstract LinearLayout that inflates a layout holding a BaseRecyclerView inside a
 * UiRefreshLayout, then hands all pull-to-refresh control to that refresh layout. Both
 * constructors run init, so the recycler view and refresh layout fields are set before any other
 * method can run. Callers enable each pull direction, register one OnRefreshListener that receives
 * the refresh layout's header and footer callbacks, and report completion so the layout can finish
 * its refresh or load-more state.
 */
package com.dalravia.base.core.baseview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resources2.AppResources.Layouts;
import app.resources2.ViewIds;

public abstract class PullBaseView extends LinearLayout {
    /**
     * Public so subclasses and callers can reach the inner list directly; it is assigned in init
     * from the inflated layout.
     */
    public BaseRecyclerView mRecyclerView;
    private RelativeLayout clBody;
    private LayoutInflater mInflater;
    private View pullView;
    /**
     * These two flags hold the last values pushed to the refresh layout; both pull directions
     * start disabled.
     */
    private boolean isCanPullUp = false;
    private boolean isCanPullDown = false;
    private int feedBackViewTopMargin = -1;
    private UiRefreshLayout pullRefreshLayout;
    private OnRefreshListener refreshListener;

    public PullBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullBaseView(Context context) {
        super(context);
        init(context, null);
    }

    public View getHeader() {
        return pullRefreshLayout.getHeader();
    }

    private void init(Context context, AttributeSet attrs) {
        mInflater = LayoutInflater.from(getContext());
        // The layout is inflated against this view so it gets matching layout params, but it is
        // not attached here; the addView call below attaches it once its children have been found.
        pullView = mInflater.inflate(Layouts.layout_fbls_pullview, this, false);
        mRecyclerView = pullView.findViewById(ViewIds.recyclerView);
        clBody = pullView.findViewById(ViewIds.cl_body);
        // Turns off the list's own over-scroll effect.
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(pullView);
        pullRefreshLayout = pullView.findViewById(ViewIds.pullRefreshLayout);
    }

    @Override
    public void onFinishInflate() {
        logDebug("onFinishInflate()");
        super.onFinishInflate();
    }

    public void onFooterRefreshComplete() {
        logDebug("onFooterRefreshComplete()");
        pullRefreshLayout.finishLoadMore();
    }

    public void onHeaderRefreshComplete() {
        logDebug("onHeaderRefreshComplete()");
        pullRefreshLayout.finishRefresh();
    }

    /**
     * Ends both the header refresh and the footer load-more in one call, header first.
     */
    public void refreshComplete() {
        onHeaderRefreshComplete();
        onFooterRefreshComplete();
    }

    /**
     * Stores the flag and passes it straight to the refresh layout, so the two never differ.
     */
    public void setCanPullDown(boolean canPullDown) {
        logDebug("setCanPullDown: canPullDown = " + canPullDown);
        isCanPullDown = canPullDown;
        pullRefreshLayout.setCanPullDown(isCanPullDown);
    }

    public void setCanPullUp(boolean canPullUp) {
        logDebug("setCanPullUp: canPullUp = " + canPullUp);
        isCanPullUp = canPullUp;
        pullRefreshLayout.setCanPullUp(isCanPullUp);
    }

    /**
     * Adapts the caller's listener to UiRefreshLayout's own listener interface; a null listener is
     * stored but nothing new is registered.
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        if (refreshListener == null)
            return;
        // The wrapper captures the method parameter, which shadows the field of the same name.
        pullRefreshLayout.setRefreshListener(new UiRefreshLayout.OnRefreshListener() {
            @Override
            public void onFooterRefresh() {
                refreshListener.onFooterRefresh();
            }

            @Override
            public void onHeaderRefresh() {
                refreshListener.onHeaderRefresh();
            }
        });
    }

    /**
     * Starts a load-more from code rather than from a user pull.
     */
    public void startFooterRefresh() {
        logDebug("startRefresh()");
        pullRefreshLayout.autoLoadMore();
    }

    /**
     * Starts a header refresh from code; if the refresh layout contains a UiRefreshHeader with the
     * expected id, that header is also told to run its own auto-refresh.
     */
    public void startHeaderRefresh() {
        logDebug("startRefresh()");
        pullRefreshLayout.autoRefresh();
        UiRefreshHeader customRefreshHeaderView = getCustomRefreshHeaderView();
        if (customRefreshHeaderView != null) {
            customRefreshHeaderView.startAutoRefresh();
        }
    }

    public void showLoading(String title) {

    }

    public void hideLoading() {

    }

    /**
     * Returns null when init has not yet set the refresh layout, when no view has the header id,
     * or when the view found is not a UiRefreshHeader.
     */
    private UiRefreshHeader getCustomRefreshHeaderView() {
        if (pullRefreshLayout == null) {
            return null;
        }
        View header = pullRefreshLayout.findViewById(ViewIds.id_refreshHeader);
        if (header != null && header instanceof UiRefreshHeader) {
            return (UiRefreshHeader) header;
        }
        return null;
    }

    public UiRefreshLayout getPullRefreshLayout() {
        return pullRefreshLayout;
    }

    public void logDebug(String msg) {

    }

    /**
     * Header callbacks come from a pull-down refresh and footer callbacks from a pull-up
     * load-more, matching finishRefresh and finishLoadMore above.
     */
    public interface OnRefreshListener {
        void onFooterRefresh();

        void onHeaderRefresh();
    }
}
