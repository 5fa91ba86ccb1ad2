/*
 * Feeds a RecyclerView grid of ImageItem cells and keeps a separate list of selected items.
 * setItems replaces the list, refreshes the view and notifies the OnSelectListener.
 * onBindViewHolder marks a cell as selected when its item is checked or its path appears in
 * selectedItems, and numbers the badge by that position. getItemViewType decides which holder
 * class draws each position.
 */
package com.dalravia.lib.common.picselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.album.ImageItem;
import app.res.ImageLoader.LayoutResources;

import java.util.ArrayList;

public final class PicSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared with the selected count in onBindViewHolder: once selectedItems.size() is at least
     * this value, unselected cells show their mask.
     */
    public int columnCount;

    public ArrayList items;
    public OnSelectListener listener;
    public ArrayList selectedItems;
    public ImageViewHolder.ItemClickListener clickListener;

    public PicSelectAdapter(int count) {
        items = new ArrayList<>();
        selectedItems = new ArrayList<>();
        // The cells' click handlers reach this adapter through it.
        clickListener = new SelectItemListener(this);
        columnCount = count;
    }

    /**
     * Copies the items into the adapter's own list instead of keeping the caller's; null clears
     * the grid, and selectedItems is left unchanged.
     */
    public void setItems(ArrayList<ImageItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onListChanged();
            int size = selectedItems == null ? 0 : selectedItems.size();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Positions outside the list fall back to type 0, the photo cell; an item whose selected flag
     * is true gets type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < items.size()) {
            ImageItem item = (ImageItem) items.get(position);
            return item.selected ? 1 : 0;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        ImageItem item = (ImageItem) items.get(position);
        // Matching is by path string, so an item counts as selected even when selectedItems holds
        // a different object with the same path.
        boolean selected = item.checked || getSelectedIndex(item) >= 0;
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder itemHolder = (ImageViewHolder) holder;
            itemHolder.listener = clickListener;
            itemHolder.item = item;
            itemHolder.checkText.setSelected(selected);
            itemHolder.maskView.setEnabled(selected);
            itemHolder.maskView.setVisibility(selected ? View.VISIBLE : View.GONE);
            // The badge shows the 1-based selection order: a path found at index 2 shows 3, while
            // an item that is only checked gets index -1 and shows 0.
            itemHolder.checkText.setText(selected ? String.valueOf(getSelectedIndex(item) + 1) : "");
            if (!selected) {
                // Example: with columnCount 4 and 4 items selected, every unselected cell is
                // masked; with 3 selected the masks are hidden.
                if (columnCount <= selectedItems.size()) {
                    itemHolder.maskView.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.maskView.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof CameraViewHolder) {
            CameraViewHolder folderHolder = (CameraViewHolder) holder;
            folderHolder.clickListener = clickListener;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // view type 1 is the open-camera cell
        if (viewType == 1) {
            return new CameraViewHolder(this, LayoutInflater.from(parent.getContext())
                    .inflate(LayoutResources.album_fbls_opencamera_item, parent, false));
        } else {
            return new ImageViewHolder(this, LayoutInflater.from(parent.getContext())
                    .inflate(LayoutResources.album_fbls_image_item, parent, false));
        }
    }

    /**
     * Scans from the front and returns the first index whose path equals item.path, or -1 when
     * nothing matches or the list is null.
     */
    public int getSelectedIndex(ImageItem item) {
        if (selectedItems == null) {
            return -1;
        }

        int index = -1;
        int i = 0;

        while (true) {
            if (i >= selectedItems.size()) {
                break;
            }

            if (((ImageItem) selectedItems.get(i)).path.equals(item.path)) {
                index = i;
                break;
            }

            ++i;
        }

        return index;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change whenever the list is replaced.
        return (long)position;
    }

    /** The cells' click listener: gives the click handlers this adapter. */
    public static final class SelectItemListener implements ImageViewHolder.ItemClickListener {
        public final PicSelectAdapter adapter;

        public SelectItemListener(PicSelectAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public interface OnSelectListener {
        void onItemSelected(ImageItem item);
        void onSelectionCleared();
        void onListChanged();
    }
}
