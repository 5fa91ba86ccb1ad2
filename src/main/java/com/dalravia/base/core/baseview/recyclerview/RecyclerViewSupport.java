/*
 * Keeps the item list for a PullRecyclerView and holds a BaseRvAdapter built over that same list,
 * so every edit to infos needs an adapter notify call before it shows on screen. The constructor
 * turns off both pull directions and installs a layout manager chosen through the
 * IRecyclerViewSupport callback (DEAFAULT when the callback is null). It then creates the adapter
 * over infos and adds a SpaceItemDecoration. Data comes in three ways: a full replacement
 * controlled by a flag, a diff that compares items by their JSON text, or single inserts. The
 * remaining methods mostly pass refresh, loading and scroll calls on to the PullRecyclerView.
 */
package com.dalravia.base.core.baseview.recyclerview;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalravia.base.core.baseview.recyclerview.decoration.FloatingDecoration;
import com.dalravia.base.core.baseview.recyclerview.decoration.SpaceItemDecoration;
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo;
import com.dalravia.base.core.baseview.recyclerview.item.JsonUtil;
import com.dalravia.base.core.baseview.recyclerview.item.RecyclerViewType;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

public class RecyclerViewSupport {
    /**
     * This list object is passed to the adapter's constructor, and every add, set and remove below
     * works on it directly.
     */
    private final ArrayList<BaseRvItemInfo> infos = new ArrayList<>();
    public BaseRvAdapter adapter;
    public PullRecyclerView pullRecyclerView;
    private IRecyclerViewSupport iRecyclerViewSupport;
    private RecyclerViewType mRvType;
    private FloatingDecoration floatingDecoration;

    public RecyclerViewSupport(FragmentManager fragmentManager, PullRecyclerView mRecyclerView, IRecyclerViewSupport iRecyclerViewSupport) {
        this.pullRecyclerView = mRecyclerView;
        this.iRecyclerViewSupport = iRecyclerViewSupport;
        mRecyclerView.setCanPullDown(false);
        mRecyclerView.setCanPullUp(false);
        // This must run after iRecyclerViewSupport is assigned, because recyclerViewType() reads
        // it; it can run before the adapter exists because the span lookup reads only infos.
        setRecyclerViewType(recyclerViewType());
        adapter = new BaseRvAdapter(mRecyclerView.getContext(), fragmentManager, infos);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
    }

    /**
     * Appends the item, then reports a one-item change at the new last index (size - 1) instead of
     * an insert.
     */
    public void addItem(BaseRvItemInfo itemInfo) {
        if (infos == null) {
            return;
        }
        infos.add(itemInfo);
        updateViewByPosition(infos.size() - 1);
    }


    /**
     * The cast is unchecked, so a wrong T fails only at the caller's assignment; a position below
     * 0 or at or past size returns null.
     */
    public final <T> T getItemData(int position) {
        var data = (T) null;
        if (infos != null && position >= 0 && position < infos.size()) {
            data = (T) infos.get(position).getData();
        }
        return data;
    }

    public final Object getItemObject(int position) {
        var data = (Object) null;
        if (infos != null && position >= 0 && position < infos.size()) {
            data = infos.get(position).getData();
        }
        return data;
    }

    public final Object getItemType(int position) {
        var type = (Object) null;
        if (infos != null && position >= 0 && position < infos.size()) {
            type = infos.get(position).getViewType();
        }
        return type;
    }

    /**
     * Only items with a view type above 0 count as data. For example, a list whose types are [0,
     * -10000] returns false.
     */
    public boolean hasData() {
        if (infos == null || infos.size() == 0) {
            return false;
        }
        for (var i = 0; i < infos.size(); i++) {
            if (infos.get(i).getViewType() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first position whose adapter item view is attached and whose item has
     * the given type; positions without a created view are skipped.
     */
    public boolean isItemShowing(int type) {
        for (var i = 0; i < infos.size(); i++) {
            BaseRvItemView itemViewByPosition = adapter.getItemView(i);
            if (itemViewByPosition != null && itemViewByPosition.isAttached()) {
                if (infos.get(i).getViewType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only notifies the adapter; the caller must already have removed the entry from infos.
     */
    public void notifyItemRemoved(int index) {
        if (adapter != null)
            adapter.notifyItemRemoved(index);
    }

    public void scrollToEnd() {
        if (pullRecyclerView != null && infos.size() > 0) {
            pullRecyclerView.scrollToPosition(infos.size() - 1);
        }
    }

    public void scrollToTop() {
        if (pullRecyclerView != null) {
            pullRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * The setting is applied to both the outer pull view and the inner recycler view.
     */
    public void setClipChildren(boolean clipChildren) {
        pullRecyclerView.setClipChildren(clipChildren);
        pullRecyclerView.getView().setClipChildren(clipChildren);
    }

    /**
     * Appends an item with view type -10000 only when has is true and real data exists; no notify
     * is sent here, so the item appears at the next adapter notify.
     */
    public void setNoMoreData(boolean has) {
        if (has && hasData()) {
            infos.add(new BaseRvItemInfo(-10000));
        }
    }

    /**
     * Builds a new layout manager for the given type and installs it on the list; the default
     * branch handles DEAFAULT and any value not listed below.
     */
    public void setRecyclerViewType(RecyclerViewType rvType) {
        this.mRvType = rvType;
        switch (rvType) {
            default:
                var gridLayoutManager = new NpaGridLayoutManager(pullRecyclerView.getContext(), RvViewManager.getInstance().getSpanCounts());
                // Each cell's width in spans comes from its item's view type. For example, with 4
                // spans in total, a type mapped to 4 fills a whole row and a type mapped to 2
                // takes half a row.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position < infos.size()) {
                            BaseRvItemInfo entity = infos.get(position);
                            return RvViewManager.getInstance().getSpanSize(entity.getViewType());
                        }
                        return 0;
                    }
                });
                this.pullRecyclerView.setLayoutManager(gridLayoutManager);
                break;
            case FLOW:
                // The integer arguments are the flexbox library's constants for wrapping, row
                // direction, stretch alignment and start justification, so items flow left to
                // right and wrap onto new lines.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(pullRecyclerView.getContext());
                flexboxLayoutManager.setFlexWrap(1);
                flexboxLayoutManager.setFlexDirection(0);
                flexboxLayoutManager.setAlignItems(4);
                flexboxLayoutManager.setJustifyContent(0);
                this.pullRecyclerView.setLayoutManager(flexboxLayoutManager);
                break;
            case HORIZONTAL:
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(pullRecyclerView.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                this.pullRecyclerView.setLayoutManager(linearLayoutManager);
                break;
            case VERTICAL:
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(pullRecyclerView.getContext());
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                this.pullRecyclerView.setLayoutManager(linearLayoutManager1);
                break;
            case WATERFALL:
                //瀑布流，和网格布局效果类似
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(waterfallSpanCount(), StaggeredGridLayoutManager.VERTICAL);
                staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                this.pullRecyclerView.setLayoutManager(staggeredGridLayoutManager);
                break;
        }
    }

    /**
     * The decoration is created once and reused, so passing false removes the same instance that
     * passing true added.
     */
    public void setRvFloatingValid(boolean isValid) {
        if (isValid) {
            if (floatingDecoration == null) {
                floatingDecoration = new FloatingDecoration();
            }
            pullRecyclerView.addItemDecoration(floatingDecoration);
        } else {
            if (floatingDecoration != null)
                pullRecyclerView.removeItemDecoration(floatingDecoration);
        }
    }

    /**
     * The loading state is only requested while no real data (view type above 0) is present.
     */
    public void showLoading() {
        if (!hasData()) {
            pullRecyclerView.showLoading(null);
        }
    }

    public void smoothScrollToEnd() {
        if (pullRecyclerView != null && infos.size() > 0) {
            pullRecyclerView.smoothScrollToPosition(infos.size() - 1);
        }
    }

    /**
     * When isInScreen is true, the old items are cleared first; otherwise the new items are
     * appended. For example, with 3 old and 2 new items, false gives 5 items and true gives 2. A
     * null list with true just clears.
     */
    public void updateData(ArrayList<BaseRvItemInfo> infos, boolean isInScreen) {
        hideLoading();
        if (isInScreen) {
            this.infos.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        if (infos != null) {
            this.infos.addAll(infos);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        updateView();
    }

    public void updateViewByPosition(int position) {
        updateViewByPosition(position, 1);
    }


    /**
     * Reports that i items were removed, starting at startInx; infos must already match.
     */
    public void notifyItemRemoved(int startInx, int i) {
        adapter.notifyItemRangeRemoved(startInx, i);
    }

    /**
     * Despite its name, this jumps to any given position without animation.
     */
    public void scrollToTop(int position) {
        if (pullRecyclerView != null) {
            pullRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * Reports a changed range with -1 as the payload, which reaches the adapter's payload-aware
     * bind.
     */
    public void updateViewByPosition(int start, int size) {
        adapter.notifyItemRangeChanged(start, size, -1);
    }

    public void showLoading(String title) {
        if (!hasData()) {
            pullRecyclerView.showLoading(title);
        }
    }

    /**
     * Inserts at any index from 0 to size; a null item or an index outside that range is ignored.
     * For example, inserting at 2 into 5 items gives 6 items and reports 4 changed items starting
     * at 2.
     */
    public void addItem(BaseRvItemInfo itemInfo, int position) {
        if (infos != null && itemInfo != null) {
            if (position >= 0 && position <= infos.size()) {
                infos.add(position, itemInfo);
                adapter.notifyItemRangeChanged(position, infos.size() - position);
            }
        }
    }

    /**
     * Diffs the current list against the new one in three steps: trim the extra old items, replace
     * items whose JSON differs, then append the extra new items. For example, going from 5 old to
     * 3 new removes indices 4 and 3, then compares indices 0 to 2.
     */
    public void updateData(ArrayList<BaseRvItemInfo> infos) {
        hideLoading();
        if (infos != null) {
            // 先找到最短的的集合，删除多余的
            if (getInfos().size() > infos.size()) {
                // Removing from the end keeps every remaining index valid while the loop runs.
                for (var i = getInfos().size() - 1; i >= infos.size(); i--) {
                    getInfos().remove(i);
                    notifyItemRemoved(i);
                }
            }

            for (var i = 0; i < getInfos().size(); i++) {
                // Items are compared by their JSON text, so an item that serializes the same is
                // left untouched and its view is not rebound.
                if (!JsonUtil.toJsonString(getInfos().get(i)).equals(JsonUtil.toJsonString(infos.get(i)))) {
                    // set returns the replaced item, whose view type is compared with the new
                    // item's type below.
                    var baseItemInfo = getInfos().set(i, infos.get(i));
                    var viewByPosition = adapter.getItemView(i);
                    // The view is updated in place only when it is attached, still shows this
                    // index, and the view type has not changed; in every other case the position
                    // is notified so the adapter rebinds it.
                    if (viewByPosition != null &&
                            baseItemInfo.getViewType() == infos.get(i).getViewType()
                            && viewByPosition.isAttached()
                            && viewByPosition.getPosition() == i) {
                        viewByPosition.updateView(adapter, this.infos.size(), i, this.infos.get(i));
                    } else {
                        updateViewByPosition(i);
                    }
                }
            }
            //当新的更多了，底下新的没有更新，这里要手动更新
            if (getInfos().size() < infos.size()) {
                // Starts at the current size and copies the remaining new items one by one,
                // notifying each new index. For example, going from 2 to 4 items appends and
                // notifies indices 2 and 3.
                for (var i = getInfos().size(); i < infos.size(); i++) {
                    getInfos().add(infos.get(i));
                    updateViewByPosition(i);
                }
            }
        }
    }

    public BaseRvAdapter getAdapter() {
        return adapter;
    }

    public ArrayList<BaseRvItemInfo> getInfos() {
        return infos;
    }

    public PullRecyclerView getRecyclerView() {
        return pullRecyclerView;
    }

    /**
     * Returns the view's x and y position on screen, in that order.
     */
    public int[] getRecyclerViewPosition() {
        var location = new int[2];
        pullRecyclerView.getLocationOnScreen(location);
        return location;
    }

    public void hideLoading() {
        pullRecyclerView.hideLoading();
    }

    public void onFooterRefreshComplete() {
        pullRecyclerView.onFooterRefreshComplete();
    }

    public void onHeaderRefreshComplete() {
        pullRecyclerView.onHeaderRefreshComplete();
    }

    /**
     * Read once by the constructor to choose the layout manager; DEAFAULT is used when no callback
     * was given.
     */
    public RecyclerViewType recyclerViewType() {
        return iRecyclerViewSupport == null ? RecyclerViewType.DEAFAULT :
                iRecyclerViewSupport.recyclerViewType();
    }

    public void setCanPullDown(boolean canPullDown) {
        pullRecyclerView.setCanPullDown(canPullDown);
    }

    public void setCanPullUp(boolean canPullUp) {
        pullRecyclerView.setCanPullUp(canPullUp);
    }

    public void setOnRefreshListener(PullBaseView.OnRefreshListener listener) {
        pullRecyclerView.setOnRefreshListener(listener);
    }

    public void startFooterRefresh() {
        pullRecyclerView.startFooterRefresh();
    }

    public void startHeaderRefresh() {
        if (pullRecyclerView != null) {
            pullRecyclerView.startHeaderRefresh();
        }
    }

    public void updateView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Falls back to 2 columns when no callback was given; it is read only when the WATERFALL
     * layout is built.
     */
    public int waterfallSpanCount() {
        return iRecyclerViewSupport == null ? 2 : iRecyclerViewSupport.waterfallSpanCount();
    }

    /**
     * Supplied by the owner of this helper to choose the layout type and the number of waterfall
     * columns.
     */
    public interface IRecyclerViewSupport {
        int waterfallSpanCount();

        RecyclerViewType recyclerViewType();
    }
}
