package com.dalravia.base.core.baseview.recyclerview.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView;

/** The RecyclerView holder of a BaseRvItemView row: the row's inflated view plus the row object. */
public class BaseRvViewHolder extends RecyclerView.ViewHolder {
    private final BaseRvItemView baseView;

    public BaseRvViewHolder(BaseRvItemView baseView, Context context, View itemView) {
        super(itemView);
        this.baseView = baseView;
    }

    public BaseRvItemView getBaseView() {
        return baseView;
    }
}
