// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget.refresh.listener;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout layout);
}
