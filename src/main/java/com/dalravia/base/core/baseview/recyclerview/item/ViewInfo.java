package com.dalravia.base.core.baseview.recyclerview.item;

import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView;

/** A registered row class with its span count; spanPercent 0 means the span comes from spanCount. */
public class ViewInfo {
    private final Class<? extends BaseRvItemView> viewClass;
    private final int spanCount;
    private float spanPercent;

    public ViewInfo(Class<? extends BaseRvItemView> viewClass, int spanCount) {
        this.viewClass = viewClass;
        this.spanCount = spanCount;
    }

    public Class<? extends BaseRvItemView> getViewClass() {
        return viewClass;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public float getSpanPercent() {
        return spanPercent;
    }
}
