/*
 * Holds the open-camera cell of the picker grid. It gives the row a fixed height and sends clicks
 * on its root view to a FolderClickListener built around this holder; with integer division a
 * 1080-px-wide screen gives 1080 / 4 - 3 = 267 px.
 */
package com.dalravia.lib.common.picselect;

import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ImageLoader.IdResources;
import app.statusbar.ScreenUtils;

import com.dalravia.lib.common.AppFbContext;

public final class CameraViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor leaves this null; PicSelectAdapter.onBindViewHolder assigns the adapter's
     * shared listener on every bind.
     */
    public ImageViewHolder.ItemClickListener clickListener;

    public CameraViewHolder(PicSelectAdapter paramAdapter, View paramView) {
        super(paramView);
        // item height: a quarter of the screen width minus a small gap
        itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidth(AppFbContext.INSTANCE.appContext()) / 4 - 3));
        FolderClickListener clickListener = new FolderClickListener(this);
        paramView.findViewById(IdResources.root).setOnClickListener(clickListener);
    }
}
