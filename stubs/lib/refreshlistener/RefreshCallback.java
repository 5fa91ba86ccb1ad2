package refreshlistener;

import refresh.RefreshLayout2;

/** Stand-in for SmartRefreshLayout's OnLoadMoreListener, under the name the code uses: called when a load-more starts. */
public interface RefreshCallback {
    void onRefresh(RefreshLayout2 refreshLayout);
}
