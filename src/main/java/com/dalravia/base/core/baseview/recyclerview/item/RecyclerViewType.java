package com.dalravia.base.core.baseview.recyclerview.item;

/** Layout of a RecyclerViewSupport list (RecyclerViewSupport.setRecyclerViewType). */
public enum RecyclerViewType {
    DEAFAULT, FLOW, HORIZONTAL, VERTICAL, WATERFALL
}
