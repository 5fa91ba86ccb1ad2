// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget.refresh.api;

public interface RefreshHeader {
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    int onFinish(RefreshLayout layout, boolean success);
}
