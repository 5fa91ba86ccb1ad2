// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget.refresh.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public class SimpleComponent extends RelativeLayout {
    public SimpleComponent(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {}

    public int onFinish(RefreshLayout layout, boolean success) { return 0; }
}
