/*
 * Abstract base for a RecyclerView item that owns its own layout and holder. The constructor
 * inflates the layout from attachLayoutId into the parent without attaching it, wraps the result
 * in a BaseRvViewHolder pointing back to this object, then calls initView. After that,
 * BaseRvAdapter calls updateView on each bind, which stores the entry, position, count and adapter
 * before calling the subclass's setView. The adapter's window and recycle callbacks move the
 * status field between ATTACHED, DETACHED and RELEASE. The remaining methods are helpers for grid
 * spacing, pixel-scaled margins and text, and on-screen positions.
 */
package com.dalravia.base.core.baseview.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo;
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvViewHolder;

/**
 * 此baseview需要配合RvViewManager，BaseRvViewHolder来使用
 */
public abstract class BaseRvItemView extends UiView {
    /**
     * Set only by updateView, so it is null until the first bind; getItem depends on it.
     */
    private BaseRvAdapter baseRvAdapter;
    /**
     * Position from the most recent bind; setOutRectLeftRight uses it to find this item's span.
     */
    public int position;
    /**
     * Null until the first lifecycle callback, so before then every isX check returns false.
     */
    private Status status;
    public View itemView;
    public int itemCounts;
    private BaseRvViewHolder viewHolder;
    private Object tag;
    private BaseRvItemInfo info;
    private ViewGroup parent;
    /**
     * Debug label, created on the first showDebugInfo call and reused afterwards.
     */
    private TextView textView;


    public BaseRvItemView(Context context, FragmentManager fm, ViewGroup parent) {
        super(context, fm);
        // attachLayoutId and initView run inside this constructor, before any subclass field
        // initializers, so they must not rely on subclass fields.
        init(parent);
    }

    private void init(ViewGroup parent) {
        this.parent = parent;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds item views itself; the parent is passed
        // only so the root's layout params are resolved.
        itemView = inflater.inflate(attachLayoutId(), parent, false);
        // The holder is created after inflation because it wraps itemView.
        viewHolder = new BaseRvViewHolder(this, context, itemView);
        initView(context, itemView);
    }

    public BaseRvItemInfo getInfo() {
        return info;
    }

    public void onDestroy() {
        logDebug("onDestroy()");
        status = Status.DESTROY;
    }

    private void printlnClassName() {
        Log.d(BaseRvItemView.class.getName(), "current sub class name :::::" + getClass().getName());
    }

    public boolean isRelease() {
        return status == Status.RELEASE;
    }

    public void onWindowFocusChanged() {
        logDebug("onWindowFocusChanged()");
    }

    private boolean onLongClickInit(View v) {
        printlnClassName();
        return false;
    }

    /**
     * 当前列表个数
     */
    public int getItemCounts() {
        return itemCounts;
    }

    /**
     * 当前的位置
     */
    public int getPosition() {
        return position;
    }

    /**
     * 获取当前列表的适配器
     */
    public BaseRvAdapter getBaseRvAdapter() {
        return baseRvAdapter;
    }

    /**
     * 获取传入数据对象
     *
     * @return Object
     */
    public Object getData() {
        if (null == getInfo() || null == getInfo().getData()) {
            return null;
        }
        return getInfo().getData();
    }

    /**
     * 获取列表中指定位置的数据对象
     *
     * @param position 位置
     * @return 数据对象，若没有则返回null
     */
    public Object getItem(int position) {
        // Returns null before the first bind, or when the adapter has no entry at that position.
        BaseRvItemInfo item = null;
        if (null != baseRvAdapter) {
            item = baseRvAdapter.getItem(position);
        }
        return null != item ? item.getData() : null;
    }

    /**
     * 获得回调接口对象
     *
     * @return Callback
     */
    public Object getCallBack() {
        if (null == getInfo() || null == getInfo().getCallBack()) {
            return null;
        }
        return getInfo().getCallBack();
    }

    /**
     * 获得名称
     */
    public String getName() {
        if (null == getInfo() || null == getInfo().getName()) {
            return null;
        }
        return getInfo().getName();
    }

    /**
     * 添加tag
     *
     * @param data tag
     */

    public void setTag(Object data) {
        tag = data;
    }

    /**
     * 得到tag
     */

    public Object getTag() {
        return tag;
    }

    /**
     * 由viewHolder返回的view，可以对view做进一步操作
     */
    public View getView() {
        return itemView;
    }

    public BaseRvViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * 布局id
     */
    public abstract int attachLayoutId();

    /**
     * 初始化ui
     *
     * @param context
     * @param itemView
     */
    public abstract void initView(Context context, final View itemView);

    /**
     * 绑定数据，对UI对象进行填充
     *
     * @param baseAdapter
     * @param itemCounts
     * @param position
     * @param info
     */
    public void updateView(BaseRvAdapter baseAdapter, int itemCounts, int position, BaseRvItemInfo info) {
        // The fields are stored before setView so the subclass can read getInfo, getPosition and
        // getItemCounts from inside it.
        this.info = info;
        this.position = position;
        this.itemCounts = itemCounts;
        baseRvAdapter = baseAdapter;
        setView();
    }

    /**
     * 为列表项目设置数据，用于控制列表项目中的视图信息
     */
    public abstract void setView();

    /**
     * Searches only this item's inflated layout.
     */
    public final <T extends View> T findViewById(int id) {
        return this.itemView.findViewById(id);
    }

    /**
     * 获取item的宽度占比，没有数据时返回0
     */
    public int getSpanSize() {
        // The span size comes from RvViewManager's registration for this entry's view type.
        if (null != info)
            return RvViewManager.getInstance().getSpanSize(info.getViewType());
        else return 0;
    }

    /**
     * 获取子条目偏移量
     *
     * @return true:有子条目偏移设置 false:无子条目偏移
     */
    public boolean getItemOffsets(RecyclerView parent, View view, Rect outRect, int itemPosition) {
        // Returns false by default, leaving outRect unchanged; subclasses override it to fill
        // outRect and return true.
        return false;
    }

    /**
     * Does nothing unless the list uses a GridLayoutManager. With 4 columns of span 1 (count 4),
     * the leftmost item gets sideDistance on the left and 0 on the right, the rightmost the mirror
     * of that, and middle items distance on both sides. With 2 columns (count 2), the left item
     * gets sideDistance and distance/2, and the right item the reverse. A full-width item gets
     * sideDistance on both sides. An item with count 2 or less that touches neither edge is left
     * unchanged.
     */
    public void setOutRectLeftRight(Rect outRect, RecyclerView parent, int sideDistance, int distance) {
        // 判断是否为左右
        GridLayoutManager.SpanSizeLookup spanSizeLookup = null;
        int spanCount = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (null != spanSizeLookup) {
            int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            int spanSize = spanSizeLookup.getSpanSize(position);
            boolean isLeft = spanIndex == 0;
            boolean isRight = spanIndex + spanSize == spanCount;
            int count = spanCount / spanSize;

            // 左右
            boolean isLeftOrRight = count > 2;
            if (isLeftOrRight) {
                if (isLeft) {
                    outRect.left = sideDistance;
                    outRect.right = 0;
                } else if (isRight) {
                    outRect.left = 0;
                    outRect.right = sideDistance;
                } else {
                    outRect.left = distance;
                    outRect.right = distance;
                }
            } else {
                if (isLeft && isRight) {
                    outRect.left = sideDistance;
                    outRect.right = sideDistance;
                } else {
                    if (isLeft) {
                        outRect.left = sideDistance;
                        outRect.right = distance / 2;
                    } else if (isRight) {
                        outRect.left = distance / 2;
                        outRect.right = sideDistance;
                    }
                }
            }
        }
    }

    public void setMargins(RelativeLayout.LayoutParams layoutParams, float left, float top, float right, float bottom) {
        if (null != layoutParams) {
            // Each margin goes through getUiPx, so callers pass design units rather than pixels;
            // null params are ignored.
            layoutParams.setMargins(getUiPx(left), getUiPx(top), getUiPx(right), getUiPx(bottom));
        }
    }

    public void setTextSize(TextView textView, int size) {
        // The size is scaled through getUiPx and applied in raw pixels, and only when it differs
        // from the current size.
        int targetSize = getUiPx(size);
        if (textView.getTextSize() != targetSize) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
        }
    }

    public void setVisibility(final View v, int newVisibility) {
        int oldVisibility = v.getVisibility();
        if (oldVisibility != newVisibility) {
            v.setVisibility(newVisibility);
        }
    }

    public String getStringById(int id) {
        String s = getContext().getResources().getString(id);
        return s;
    }

    public void showDebugInfo(String text) {
        // The first call builds a red label centered through RelativeLayout params; itemView must
        // be a ViewGroup for the cast below.
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setTextColor(Color.RED);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(layoutParams);
        }

        textView.setText(text);

        // The label is added only once, so later calls only replace its text.
        if (textView.getParent() == null) {
            ViewGroup viewGroup = (ViewGroup) itemView;
            viewGroup.addView(textView);
        }
    }

    public void setNumberTypeface(TextView textView) {
        if (textView != null) {
            // The font is read from the activity's assets on every call.
            Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/LucidaGrande.ttc");
            textView.setTypeface(type);
        }
    }

    public int getLocationYInScreen() {
        int[] location = new int[2];
        View v = getView();
        // getLocationOnScreen writes x to index 0 and y to index 1.
        v.getLocationOnScreen(location);
        logDebug("getLocationYInScreen:" + location[1]);
        return location[1];
    }

    public int getLocationXInScreen() {
        int[] location = new int[2];
        View v = getView();
        v.getLocationOnScreen(location);
        return location[0];
    }

    public ViewGroup getParent() {
        // The ViewGroup given at construction, which is the RecyclerView passed to
        // onCreateViewHolder.
        return parent;
    }

    public int getParentLocationYInScreen() {
        int[] location = new int[2];
        ViewGroup v = getParent();
        v.getLocationOnScreen(location);
        return location[1];
    }

    public int getParentLocationXInScreen() {
        int[] location = new int[2];
        ViewGroup v = getParent();
        v.getLocationOnScreen(location);
        return location[0];
    }

    public void onAttached() {//NO_SONAR
        logDebug("onAttached()");
        status = Status.ATTACHED;
    }

    public void onDetached() {
        logDebug("onDetached()");
        status = Status.DETACHED;
    }

    public boolean isDetached() {
        return status == Status.DETACHED;
    }

    public void onRelease() {
        logDebug("onRelease()");
        status = Status.RELEASE;
    }

    public boolean isAttached() {
        return status == Status.ATTACHED;
    }

    /**
     * Lifecycle states: the adapter sets the first three, while DESTROY is set only through
     * onDestroy.
     */
    public enum Status {
        ATTACHED,
        DETACHED,
        RELEASE,
        DESTROY
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void showToast(String content) {
    }

    public void updateViewData(int target, int position) {
    }

    public int getLocalPosition() {
        // Returns -1 until an entry has been bound.
        int index = -1;
        if (info != null) {
            index = info.getLocalPosition();
        }
        return index;
    }
}
