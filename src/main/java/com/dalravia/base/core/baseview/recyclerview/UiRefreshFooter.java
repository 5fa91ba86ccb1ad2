/*
 * Load-more footer for the refresh layout. It inflates the header's layout into itself and reacts
 * only to state changes, swapping the icon and starting or stopping a rotation on it. The drag,
 * release, color and horizontal-drag callbacks do nothing, and it reports Translate as its spinner
 * style.
 */
package com.dalravia.base.core.baseview.recyclerview;

import refresh.RefreshLayout2;
import refresh.LayoutKernel;
import refresh.FooterComponent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.resources2.AppResources.Drawables;
import app.resources2.AppResources.Layouts;
import app.resources2.AnimIds;
import app.resources2.ViewIds;

public class UiRefreshFooter extends LinearLayout implements FooterComponent {
    /**
     * Loaded in a field initializer, which runs after the LinearLayout constructor, so getContext
     * is already usable. One Animation object is reused for every load.
     */
    private Animation rotateAnima = AnimationUtils.loadAnimation(getContext(), AnimIds.anim_rotate);
    private ImageView refreshImageView;

    public UiRefreshFooter(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the parent but without attaching gives the layout's root
        // LinearLayout params. addView then attaches it once.
        View headerView = LayoutInflater.from(getContext())
                .inflate(Layouts.refresh_fbls_header, this,false);
        refreshImageView = headerView.findViewById(ViewIds.refreshImageView);
        this.addView(headerView);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(LayoutKernel kernel, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(RefreshLayout2 refreshLayout, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(RefreshLayout2 refreshLayout, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(RefreshLayout2 refreshLayout, boolean success) {
        // Returns the same value as UiRefreshHeader.onFinish.
        return 200;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(RefreshLayout2 refreshLayout, RefreshState oldState, RefreshState newState) {
        // None, PullUpToLoad and LoadFinish restore the static icon and stop the spin. Loading
        // switches to the loading icon and spins it. Any other state leaves the view as it is.
        switch (newState) {
            case None:
            case PullUpToLoad:
            case LoadFinish:
                refreshImageView.setImageResource(Drawables.ic_pull_refresh);
                //取消动画
                refreshImageView.clearAnimation();
                break;
            case Loading:
                refreshImageView.setImageResource(Drawables.ic_load_rc);
                //启动动画
                refreshImageView.startAnimation(rotateAnima);
                break;
            default:
        }
    }

    @Override
    public com.scwang.smartrefresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        return com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        return this;
    }

    public UiRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

}
