package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.x's RefreshState (not served): the states the stand-in layout passes through. */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, RefreshReleased, LoadReleased,
    Refreshing, Loading, RefreshFinish, LoadFinish
}
