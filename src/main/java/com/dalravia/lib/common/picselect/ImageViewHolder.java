/*
 * Holds one photo cell of the picker grid. It looks up the check badge, mask and check container
 * once, sizes the row from the screen width, and sends clicks on both the root view and the check
 * container to a single ImageSelectClickListener built around this holder. PicSelectAdapter fills
 * item and listener on each bind and sets the badge and mask to show selection.
 */
package com.dalravia.lib.common.picselect;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.album.ImageItem;
import app.res.ImageLoader.IdResources;
import app.statusbar.ScreenUtils;

import com.dalravia.lib.common.AppFbContext;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shown for selected cells, and for unselected ones once the selection count reaches the
     * adapter's columnCount.
     */
    public View maskView;
    public FrameLayout checkContainer;
    public AppCompatTextView checkText;

    /**
     * Reassigned on every bind, so a recycled holder refers to the item it was bound to most
     * recently.
     */
    public ImageItem item;
    public ItemClickListener listener;

    public ImageViewHolder(PicSelectAdapter paramAdapter, View paramView) {
        super(paramView);
        ImageView mediaImg = paramView.findViewById(IdResources.media_image);
        checkText = paramView.findViewById(IdResources.check_image);
        maskView = paramView.findViewById(IdResources.mask_view);
        checkContainer = paramView.findViewById(IdResources.fl_check_img);
        // item height: a quarter of the screen width minus a small gap
        itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenWidth(AppFbContext.INSTANCE.appContext()) / 4 - 3));
        // One listener instance serves both views, so tapping the cell or its check area reaches
        // the same handler.
        ImageSelectClickListener clickListener = new ImageSelectClickListener(this);
        paramView.findViewById(IdResources.root).setOnClickListener(clickListener);
        checkContainer.setOnClickListener(clickListener);
    }

    /**
     * Has no methods; the adapter installs a PicSelectAdapter.SelectItemListener.
     */
    public interface ItemClickListener {

    }
}
