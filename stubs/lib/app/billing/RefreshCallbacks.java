package app.billing;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Stand-in for SmartRefreshLayout's OnRefreshListener, under the name app.billing.CallbackAdapter uses: called when a pull-down refresh starts. */
public final class RefreshCallbacks {
    private RefreshCallbacks() {}

    public interface RefreshListener {
        void onRefresh(SmartRefreshLayout layout);
    }
}
