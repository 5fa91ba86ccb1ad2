/*
 * Adapter observer that runs on each insertion, removal, range change or full refresh. It tells
 * the refresh view whenever the adapter's data switches between empty and non-empty.
 */
package app.refresh;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravia.base.core.baseview.pull2refresh.refresh.XRefreshView;

public final class RefreshDataObserver extends RecyclerView.AdapterDataObserver {
    public XRefreshView refreshView;
    public RefreshAdapter adapter;
    /**
     * True while the last reported state was non-empty, and it starts true so that the first empty
     * count triggers a report.
     */
    public boolean autoLoadEnabled = true;
    /**
     * 是否已经注册了观察器
     */
    public boolean registered;

    /**
     * 更新刷新控件空白状态
     */
    public final void vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb() {
        if (adapter == null) {
            return;
        }
        //此处需注意，adapter.getItemDataCount()则用于获取当前Adapter中数据列表大小，不包含头布局和底布局数量
        boolean empty = adapter.getItemDataCount() == 0;
        // Reports happen only on transitions: going from 3 items to 0 calls setEmptyState(true), a
        // later 0 does nothing, and then going from 0 to 2 calls setEmptyState(false). The flag
        // still flips when refreshView is null.
        if (empty) {
            if (autoLoadEnabled) {
                if (refreshView != null) {
                    refreshView.setEmptyState(true);
                }
                autoLoadEnabled = false;
            }
        } else {
            if (!autoLoadEnabled) {
                if (refreshView != null) {
                    refreshView.setEmptyState(false);
                }
                autoLoadEnabled = true;
            }
        }
    }

    @Override
    public final void onChanged() {
        vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb();
    }
}
