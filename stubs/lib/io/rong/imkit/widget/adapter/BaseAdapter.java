// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// Rows are drawn by the first provider that takes the item, else by the last (fallback) one.
public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);

        boolean onItemLongClick(View view, ViewHolder holder, int position);
    }

    public static class ProviderManager<T> {
        public final List<IViewProvider<T>> providers = new ArrayList<>();

        public ProviderManager(IViewProvider<T> fallback) { providers.add(fallback); }

        public void add(IViewProvider<T> provider) { providers.add(providers.size() - 1, provider); }

        @SuppressWarnings("unchecked")
        public void replaceProvider(Class<?> replaced, IViewProvider provider) {
            for (int i = 0; i < providers.size(); i++) if (replaced.isInstance(providers.get(i))) providers.set(i, provider);
        }

        int typeOf(T item) {
            for (int i = 0; i < providers.size() - 1; i++) if (providers.get(i).isItemViewType(item)) return i;
            return providers.size() - 1;
        }
    }

    private static final int EMPTY = -1;
    protected final ProviderManager<T> providerManager;
    private final IViewProviderListener<T> listener;
    protected List<T> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private View emptyView;

    public BaseAdapter(ProviderManager<T> providerManager, IViewProviderListener<T> listener) {
        this.providerManager = providerManager;
        this.listener = listener;
    }

    public void setItemClickListener(OnItemClickListener l) { itemClickListener = l; }

    public void setEmptyView(View view) { emptyView = view; }

    public void setDataCollection(List<T> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public T getItem(int position) { return data.get(position); }

    public List<T> getData() { return data; }

    @Override
    public int getItemCount() { return data.isEmpty() && emptyView != null ? 1 : data.size(); }

    @Override
    public int getItemViewType(int position) { return data.isEmpty() ? EMPTY : providerManager.typeOf(data.get(position)); }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            return new ViewHolder(parent.getContext(), emptyView);
        }
        ViewHolder holder = providerManager.providers.get(viewType).onCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> itemClickListener != null && itemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (!data.isEmpty()) providerManager.providers.get(getItemViewType(position)).bindViewHolder(holder, data.get(position), position, data, listener);
    }
}
