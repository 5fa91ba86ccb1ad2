/*
 * SmartRefreshLayout subclass with a two-method listener for pull-down refresh and pull-up
 * load-more. It also has thin wrappers to enable either gesture, finish either, expose the header
 * container and set a background from a color resource. setRefreshListener hands one listener to
 * both gestures through adapter objects, while the static notify methods call the listener
 * directly.
 */
package com.dalravia.base.core.baseview.recyclerview;

import app.billing.CallbackAdapter;

import refresh.RefreshLayout2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UiRefreshLayout extends SmartRefreshLayout {

    private final String TAG = "UiRefreshLayout";

    public UiRefreshLayout(Context context) {
        super(context);
    }

    public UiRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void onHeaderRefreshComplete() {
        logDebug("onHeaderRefreshComplete()");
        // Passing true reports the refresh as successful.
        finishRefresh(true);
    }

    public void onFooterRefreshComplete() {
        logDebug("onFooterRefreshComplete()");
        finishLoadMore();
    }

    private void logDebug(String msg) {
    }

    public void setCanPullDown(boolean canPullDown) {
        setEnableRefresh(canPullDown);
    }

    public void setCanPullUp(boolean canPullUp) {
        setEnableLoadMore(canPullUp);
    }

    public View getHeader() {
        // Works only when the installed header is a UiRefreshHeader; any other header type makes
        // the cast throw.
        return ((UiRefreshHeader)mRefreshHeader).getHeaderView();
    }

    public static void notifyHeaderRefresh(OnRefreshListener listener, SmartRefreshLayout mRefreshLayout) {
        dispatchHeaderRefresh(listener, mRefreshLayout);
    }

    /**
     * The layout argument is passed along but ignored; only the listener's onFooterRefresh is
     * called.
     */
    public static void notifyFooterRefresh(OnRefreshListener listener, RefreshLayout2 mRefreshLayout) {
        dispatchFooterRefresh(listener, mRefreshLayout);
    }

    /**
     * 设置RefreshListener
     *
     * @param listener listener
     */
    public void setRefreshListener(OnRefreshListener listener) {
        // A null listener returns early and leaves any listeners already set in place.
        if (listener == null)return;
        // Pull-down goes through a CallbackAdapter and load-more through a RefreshListenerWrapper,
        // both built around the same listener.
        setOnRefreshListener(new CallbackAdapter(listener, 2));
        setOnLoadMoreListener(new RefreshListenerWrapper(listener));
    }

    private static void dispatchHeaderRefresh(OnRefreshListener listener, RefreshLayout2 refreshLayout) {
        listener.onHeaderRefresh();
    }

    private static void dispatchFooterRefresh(OnRefreshListener listener, RefreshLayout2 refreshLayout) {
        listener.onFooterRefresh();
    }

    public interface OnRefreshListener {
        void onHeaderRefresh();
        void onFooterRefresh();
    }
    /**
     * Takes a color resource id, not a color value, and resolves it against this view's context.
     */
    public void setHeaderBgColor(int colorResId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
    }
}
