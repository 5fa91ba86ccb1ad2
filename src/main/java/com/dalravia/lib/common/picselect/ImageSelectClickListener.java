/*
 * Responds to clicks on an image tile. A click on the tile's root reports the item to the
 * adapter's select listener, while a click on its check area toggles the item in the adapter's
 * selectedItems list. Selecting first passes a 40 MiB check on the item's lastModified field and
 * then a count limit set by columnCount, and a toast is shown when either one stops it. Once past
 * the size check, onListChanged fires, even when the count limit blocked the add.
 */
package com.dalravia.lib.common.picselect;

import toast.Toaster;

import android.text.TextUtils;
import android.view.View;

import app.imagepicker.album.ImageItem;
import app.imagepicker.album.OnSingleClickListener;
import app.res.ImageLoader.IdResources;

import com.dalravia.lib.common.AppFbContext;

import java.util.ArrayList;
import java.util.Locale;

public final class ImageSelectClickListener extends OnSingleClickListener {
    public final ImageViewHolder owner;

    public ImageSelectClickListener(ImageViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSingleClick(View v) {
        if (null == v) return;
        int viewId = v.getId();
        // Root clicks only report the item and leave the selection list untouched.
        if (viewId == IdResources.root) {
            ImageViewHolder.ItemClickListener listener = owner.listener;
            if (listener == null) return;
            PicSelectAdapter.SelectItemListener selectListener = (PicSelectAdapter.SelectItemListener) listener;
            ImageItem item = owner.item;
            if (item == null || selectListener.adapter.listener == null) return;
            selectListener.adapter.listener.onItemSelected(item);
        } else if (viewId == IdResources.fl_check_img) {
            ImageViewHolder.ItemClickListener listener = owner.listener;
            if (listener == null) return;
            PicSelectAdapter.SelectItemListener selectListener = (PicSelectAdapter.SelectItemListener) listener;
            ImageItem item = owner.item;
            if (item == null) return;
            // An unselected item goes on only when lastModified is nonzero and at most 40 MiB. A
            // zero value leaves needNotify false and returns silently, and an oversized one
            // returns after its toast.
            if (selectListener.adapter.getSelectedIndex(item) < 0) {
                boolean needNotify = false;
                if (item.lastModified != 0) {
                    //过大文件的判断
                    long tempMaxSize = 40 * 1024 * 1024;
                    if (tempMaxSize >= item.lastModified) {
                        needNotify = true;
                    } else {
                        String sizeDes = "";
                        // For the 40 MiB limit, 41943040/1024/1024 is 40.0, so this branch formats
                        // "40.0", and stripping ".0" leaves "40". The K and byte branches apply
                        // only to limits under 0.1 MB.
                        if (Float.valueOf(tempMaxSize) / 1024 / 1024 >= 0.1) {
                            sizeDes = String.format(Locale.CHINA, "请选择%.1fM以内的图片哦~", Float.valueOf(tempMaxSize) / 1024 / 1024);
                            sizeDes = sizeDes.replace(".0", "");
                        } else if (Float.valueOf(tempMaxSize) / 1024 >= 0.1) {
                            sizeDes = String.format("请选择%.1fK以内的图片哦~", Float.valueOf(tempMaxSize) / 1024);
                            sizeDes = sizeDes.replace(".0", "");
                        } else {
                            sizeDes = String.format("请选择%d字节以内的图片哦~", Long.valueOf(tempMaxSize).intValue());
                        }
                        if (TextUtils.isEmpty(sizeDes)) {
                            sizeDes = "图片尺寸过大，请重新选择";
                        }
                        Toaster.show(AppFbContext.INSTANCE.appContext(), sizeDes);
                    }
                }
                if (!needNotify) return;
            }
            // -1 means the item is not in selectedItems, so this click adds it; any other index
            // removes that entry.
            int index = selectListener.adapter.getSelectedIndex(item);
            if (-1 == index) {
                // columnCount acts as the maximum number of selections. At the cap a toast reports
                // it and nothing is added or redrawn.
                if (selectListener.adapter.selectedItems.size() >= selectListener.adapter.columnCount) {
                    Toaster.show(AppFbContext.INSTANCE.appContext(), String.format(Locale.CHINA, "最多支持选择%d张哦~", selectListener.adapter.columnCount));
                } else {
                    item.checked = true;
                    selectListener.adapter.selectedItems.add(item);
                    selectListener.adapter.notifyDataSetChanged();
                }
            } else {
                // Removes by position, then clears checked on the returned item so the check mark
                // disappears on the redraw.
                ImageItem addItem = (ImageItem) selectListener.adapter.selectedItems.remove(index);
                if (null != addItem) {
                    addItem.checked = false;
                }
                selectListener.adapter.notifyDataSetChanged();
            }
            // Without a select listener the toggle still takes effect, but nobody is told.
            PicSelectAdapter.OnSelectListener onSelectListener = selectListener.adapter.listener;
            if (onSelectListener == null) return;
            ArrayList list = selectListener.adapter.selectedItems;
            if (list != null) {
                list.size();
            }
            onSelectListener.onListChanged();
        }
    }
}
