/*
 * Connects a pull-to-refresh view to the profile fragment: a header pull calls
 * getProfilePrivateData on the fragment, while the footer callback is empty, so pulling from the
 * bottom loads nothing.
 */
package app.callback2;

import com.app.sytetix.main.me.PrivateDatesProfileFbFragment;
import com.dalravia.base.core.baseview.recyclerview.PullBaseView;

public final class ProfileRefreshListener
        implements PullBaseView.OnRefreshListener {
    public final PrivateDatesProfileFbFragment fragment;

    public ProfileRefreshListener(PrivateDatesProfileFbFragment privatedatesprofilefbfragment) {
        fragment = privatedatesprofilefbfragment;
    }

    @Override
    public final void onFooterRefresh() {
    }

    @Override
    public final void onHeaderRefresh() {
        fragment.getProfilePrivateData();
    }
}
