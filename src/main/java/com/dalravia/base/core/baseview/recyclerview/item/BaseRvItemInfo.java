package com.dalravia.base.core.baseview.recyclerview.item;

/**
 * One row of a RecyclerViewSupport list: its data, its view type (the @RvItem id of the row class) and
 * the callback the row reports to. The callback is transient so that rows compare by their JSON
 * (RecyclerViewSupport.updateData) without serialising the fragment behind it.
 */
public class BaseRvItemInfo {
    private Object data;
    private int viewType;
    private transient Object callBack;
    private String name;
    private int localPosition;
    private boolean floating;
    /** Extra arguments of the row (e.g. MultipleSendFbActivity's "type"); not part of the compared JSON. */
    private transient android.os.Bundle params;

    public BaseRvItemInfo(int viewType) {
        this(null, viewType, null);
    }

    public BaseRvItemInfo(Object data, int viewType) {
        this(data, viewType, null);
    }

    public BaseRvItemInfo(Object data, int viewType, Object callBack) {
        this.data = data;
        this.viewType = viewType;
        this.callBack = callBack;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getViewType() {
        return viewType;
    }

    public Object getCallBack() {
        return callBack;
    }

    public void setCallBack(Object callBack) {
        this.callBack = callBack;
    }

    public String getName() {
        return name;
    }

    public int getLocalPosition() {
        return localPosition;
    }

    public void setLocalPosition(int localPosition) {
        this.localPosition = localPosition;
    }

    public android.os.Bundle getParams() {
        return params;
    }

    public void setParams(android.os.Bundle params) {
        this.params = params;
    }

    public boolean isFloating() {
        return floating;
    }
}
