/*
 * Holds only signatures, so each concrete header or footer supplies all eleven callbacks itself.
 */
package refresh;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** Stand-in for SmartRefreshLayout's RefreshInternal: the calls the stand-in layout makes on its header and footer. */
public interface RefreshComponent {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(LayoutKernel kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(RefreshLayout2 refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout2 refreshLayout, int height, int maxDragHeight);

    int onFinish(RefreshLayout2 refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout2 refreshLayout, RefreshState oldState, RefreshState newState);
}
