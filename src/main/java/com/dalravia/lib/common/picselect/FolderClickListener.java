/*
 * Handles a click on the camera tile's root view by reaching the adapter through the holder's
 * click listener and telling the adapter's select listener that the selection was cleared. Clicks
 * on other views, or with no listener set, do nothing.
 */
package com.dalravia.lib.common.picselect;

import android.view.View;

import app.imagepicker.album.OnSingleClickListener;
import app.res.ImageLoader.IdResources;

public final class FolderClickListener extends OnSingleClickListener {
    public final CameraViewHolder owner;

    public FolderClickListener(CameraViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSingleClick(View v) {
        if (null == v) return;
        int viewId = v.getId();
        if (viewId == IdResources.root) {
            ImageViewHolder.ItemClickListener listener = owner.clickListener;
            if (listener == null) {
                return;
            }
            // The holder's listener must be the adapter's SelectItemListener, otherwise this cast
            // throws ClassCastException.
            PicSelectAdapter.SelectItemListener selectListener = (PicSelectAdapter.SelectItemListener) listener;
            if (null == selectListener.adapter.listener) return;
            selectListener.adapter.listener.onSelectionCleared();
        }
    }
}
