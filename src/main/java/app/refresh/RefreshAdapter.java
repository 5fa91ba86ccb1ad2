/*
 * Abstract list adapter whose item layout, view type, binding and holders all come from subclass
 * hooks. When it is attached to a RecyclerView whose direct parent is an XRefreshView, it
 * registers a shared RefreshDataObserver so that data changes update that view's empty state. It
 * unregisters the observer on detach. The observer's registered flag keeps attach and detach
 * paired, so the observer is added at most once at a time.
 */
package app.refresh;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalravia.base.core.baseview.pull2refresh.refresh.XRefreshView;

import java.util.ArrayList;

public abstract class RefreshAdapter<T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public LayoutInflater inflater;
    public ArrayList items = new ArrayList();
    public abstract int getItemLayoutId();//真实条目的样式文件
    public abstract int getItemType();
    public abstract void bindItem();
    public abstract RecyclerView.ViewHolder createPlaceholderViewHolder();
    public final RefreshDataObserver refreshObserver = new RefreshDataObserver();
    @Override
    public final int getItemCount() {
        // Counts only data items, so an empty or null list yields zero rows.
        return getItemDataCount() + 0;
    }

    public final int getItemDataCount(){
        return items!=null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports the same subclass-supplied type, so holder creation receives that
        // value for each row.
        return getItemType();
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        bindItem();
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types -1 and -3 are handled before inflation, and they only arrive here if getItemType
        // returns them.
        if(viewType==-1){
            return (VH) createPlaceholderViewHolder();
        } else if(viewType==-3){
            return (VH) createPlaceholderViewHolder();
        }
        // The inflater is created once from the first parent's context and reused afterwards.
        if (inflater==null)  inflater = LayoutInflater.from(parent.getContext());
        inflater.inflate(getItemLayoutId(),parent,false);
        return (VH) createPlaceholderViewHolder();
    }

    @Override
    public final void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        holder.getLayoutPosition();
        ViewGroup.LayoutParams param = holder.itemView.getLayoutParams();
        // Only staggered-grid items are changed here, and clearing full span makes each item
        // occupy a single column.
        if(param!=null && param instanceof StaggeredGridLayoutManager.LayoutParams){
            StaggeredGridLayoutManager.LayoutParams fullParam=(StaggeredGridLayoutManager.LayoutParams)param;
            fullParam.setFullSpan(false);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ViewParent refreshView = recyclerView.getParent();
        if(refreshView!=null && refreshView instanceof XRefreshView){
            XRefreshView refreshView1 = (XRefreshView) recyclerView.getParent();
            // The registered flag prevents a second registration when the adapter is attached to
            // another RecyclerView while already registered.
            if (refreshView1 != null && !refreshObserver.registered) {
                refreshObserver.adapter = RefreshAdapter.this;
                refreshObserver.refreshView = refreshView1;
                refreshObserver.registered = true;
                RefreshAdapter.this.registerAdapterDataObserver(refreshObserver);
            }
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (refreshObserver.registered) {
            RefreshAdapter.this.unregisterAdapterDataObserver(refreshObserver);
            refreshObserver.registered = false;
            refreshObserver.refreshView = null;
        }
    }



}
