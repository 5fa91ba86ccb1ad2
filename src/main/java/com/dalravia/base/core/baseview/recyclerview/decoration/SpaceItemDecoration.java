/*
 * Hands per-item spacing to the adapter's item views. For a BaseRvAdapter with attached children,
 * the BaseRvItemView at the view's adapter position may fill outRect and return true to claim it;
 * otherwise the default ItemDecoration offsets apply.
 */
package com.dalravia.base.core.baseview.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravia.base.core.baseview.recyclerview.BaseRvAdapter;
import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public SpaceItemDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent==null){
            return;
        }

        if (!(parent.getAdapter() instanceof BaseRvAdapter && parent.getChildCount() > 0)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        BaseRvAdapter adapter = (BaseRvAdapter) parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        BaseRvItemView itemView = adapter.getItemView(position);
        if (itemView != null) {
            // A false return or a null item view falls through to the default, which resets
            // outRect to zero, so values the item view wrote are kept only when it returns true.
            if (itemView.getItemOffsets(parent, view, outRect, position)) {
                return;
            }
        }
        super.getItemOffsets(outRect, view, parent, state);
    }
}
