/*
 * Base fragment for a pull-to-refresh list screen: it inflates one fixed layout, finds the
 * PullRecyclerView and hands it to a RecyclerViewSupport that uses this fragment as its callback.
 * Visibility hooks inherited from BaseUiFragment call autoRefreshIfStale, which reloads through
 * onViewReady when enabled. onViewReady stamps lastRefreshTime, so later checks measure from the
 * last load.
 */
package com.dalravia.base.core.base;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalravia.base.core.baseview.recyclerview.PullRecyclerView;
import com.dalravia.base.core.baseview.recyclerview.RecyclerViewSupport;
import com.dalravia.base.core.baseview.recyclerview.item.RecyclerViewType;

import app.resources2.Layouts;
import app.resources2.ViewIds;

public abstract class BaseRvFragment extends BaseUiFragment<ViewBinding> implements RecyclerViewSupport.IRecyclerViewSupport {

    public PullRecyclerView recyclerView;
    public RelativeLayout bottomLayout;
    /**
     * Owned by this fragment and rebuilt when the view is recreated; null until onViewCreated2
     * runs, which is why the hooks below check it.
     */
    public RecyclerViewSupport recyclerSupport;

    /**
     * Milliseconds since the epoch of the last load; 0 means never loaded, which
     * autoRefreshIfStale treats as stale.
     */
    public long lastRefreshTime = 0;

    @Override
    public final int getLayoutId() {
        return Layouts.fragment_fbls_recycleview;
    }

    @Override
    public void onViewCreated2(@NonNull View view) {
        super.onViewCreated2(view);
        recyclerView = findViewById(ViewIds.pullRecyclerView);
        RelativeLayout rvHeader = findViewById(ViewIds.rl_rvHeader);
        RelativeLayout titleBar = findViewById(ViewIds.rl_titleBar);
        bottomLayout = findViewById(ViewIds.rl_bottom);
        RelativeLayout bodyLayout = findViewById(ViewIds.rl_body);
        RelativeLayout pageLayout = findViewById(ViewIds.rl_page);

        // Created once per view: a fragment instance that gets a new view gets a new support
        // object driving the new list.
        if (recyclerSupport == null || recyclerSupport.pullRecyclerView != recyclerView) {
            recyclerSupport = new RecyclerViewSupport(getChildFragmentManager(), recyclerView, this);
        }
    }

    @Override
    public final void initTitleBar() {
        // The null check covers calls made before onViewCreated2 has built the support object.
        if (recyclerSupport != null) {
            recyclerSupport.startHeaderRefresh();
        }
    }

    @Override
    public final void initListeners() {
        if (recyclerSupport != null) {
            recyclerSupport.scrollToTop();
        }
    }

    /**
     * Subclasses that override this to load data should call super; otherwise lastRefreshTime
     * stays 0 and every visibility event counts as stale.
     */
    @Override
    public void onViewReady() {
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Off by default, so autoRefreshIfStale never reloads until a subclass returns true.
     */
    public boolean isAutoRefreshEnabled() {
        return false;
    }

    // Refreshes when nothing was loaded yet or the last load is older than two minutes.
    @Override
    public final void autoRefreshIfStale() {
        // With lastRefreshTime at 1,000,000 and the clock at 1,150,000, the gap is 150,000 ms,
        // above 120,000, so a reload runs and onViewReady resets the stamp.
        if (lastRefreshTime == 0 || (System.currentTimeMillis() - lastRefreshTime) > 2 * 60 * 1000) {
            if (isAutoRefreshEnabled()) {
                onViewReady();
            }
        }
    }

    @Override
    public final RecyclerViewType recyclerViewType() {
        return RecyclerViewType.DEAFAULT;
    }

    /**
     * Column count reported to the support object for waterfall layouts, fixed at 2 because the
     * method is final.
     */
    @Override
    public final int waterfallSpanCount() {
        return 2;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * Final so subclasses cannot change this callback; the call still reaches BaseUiFragment,
     * which runs the stale check when the fragment is shown.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
