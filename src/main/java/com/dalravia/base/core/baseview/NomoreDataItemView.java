/*
 * A recycler-view footer item that inflates a fixed layout and binds no data. The RvItem
 * annotation registers it under its own id constant with a span count of one.
 */
package com.dalravia.base.core.baseview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView;
import com.dalravia.base.core.baseview.recyclerview.item.RvItem;

import app.resources2.AppResources.Layouts;

@RvItem(id = NomoreDataItemView.itemView_nomoreData, spanCount = 1)
public class NomoreDataItemView extends BaseRvItemView {
    /**
     * The id that the RvItem annotation above refers to, so this item type is found under this
     * value.
     */
    public static final int itemView_nomoreData = -10000;

    public NomoreDataItemView(Context context, FragmentManager fragmentManager, ViewGroup parent) {
        super(context, fragmentManager, parent);
    }

    @Override
    public int attachLayoutId() {
        return Layouts.view_fbls_footer_ui;
    }

    @Override
    public void initView(Context context, View view) {

    }

    @Override
    public void setView() {

    }
}
