/*
 * Adapts an OnRefreshListener to RefreshCallback so refresh notifications reach UiRefreshLayout.
 */
package com.dalravia.base.core.baseview.recyclerview;

import refresh.RefreshLayout2;

/**
 * 【用途】RefreshCallback的包装类，将刷新回调转交给UiRefreshLayout处理
 */
public final class RefreshListenerWrapper implements refreshlistener.RefreshCallback {

    /**
     * 包装类持有的真实监听器
     */
    public final UiRefreshLayout.OnRefreshListener listener;

    /**
     * 构造函数
     * @param listener 包装类持有的真实监听器
     */
    public RefreshListenerWrapper(UiRefreshLayout.OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * 将监听器和刷新布局交给UiRefreshLayout处理
     * @param refreshLayout 真实的下拉刷新的布局
     */
    @Override
    public final void onRefresh(RefreshLayout2 refreshLayout) {
        // The wrapper keeps no state of its own: the stored listener and the layout are passed
        // straight to UiRefreshLayout's footer-refresh notification.
        UiRefreshLayout.notifyFooterRefresh(listener, refreshLayout);
    }
}
