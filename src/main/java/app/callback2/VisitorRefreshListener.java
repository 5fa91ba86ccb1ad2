/*
 * Routes pull-to-refresh gestures to the visitor activity: a header pull calls loadVisitors with
 * true and a footer pull calls it with false, and loadVisitors decides what each flag means.
 */
package app.callback2;

import com.app.sytetix.main.me.FbVisitorGenActivity;
import com.dalravia.base.core.baseview.recyclerview.PullBaseView;

public final class VisitorRefreshListener
        implements PullBaseView.OnRefreshListener {
    public final FbVisitorGenActivity activity;

    public VisitorRefreshListener(FbVisitorGenActivity fbvisitorgenactivity) {
        this.activity = fbvisitorgenactivity;
    }

    @Override
    public final void onFooterRefresh() {
        activity.loadVisitors(false);
    }

    @Override
    public final void onHeaderRefresh() {
        activity.loadVisitors(true);
    }
}
