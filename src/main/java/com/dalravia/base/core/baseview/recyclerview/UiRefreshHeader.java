/*
 * Pull-to-refresh header that drives a static arrow icon, a label and a separate rotating icon
 * from the refresh layout's state changes. While pulling, it shows the static icon. Crossing the
 * release threshold vibrates briefly. While refreshing, it hides the static icon and spins the
 * rotating one. Release, or a return to None, stops the spin. onInitialized sets the starting icon
 * and text, and getHeaderView hands the inner container to UiRefreshLayout.getHeader. The other
 * callbacks only log.
 */
package com.dalravia.base.core.baseview.recyclerview;

import refresh.RefreshLayout2;
import refresh.HeaderComponent;
import refresh.LayoutKernel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import androidx.core.content.ContextCompat;

import app.resources2.AppResources.Drawables;
import app.resources2.AppResources.Layouts;
import app.resources2.AppResources.Strings;
import app.resources2.AnimIds;
import app.resources2.ColorIds;
import app.resources2.ViewIds;

public class UiRefreshHeader extends LinearLayout implements HeaderComponent {
    private final String TAG = "UiRefreshHeader";
    private ImageView refreshImageView;
    private TextView refreshTextView;
    private ImageView rotateImageView;
    private RelativeLayout rl_refreshHeader;
    /**
     * A single Animation instance is started and cleared on rotateImageView across refresh cycles.
     */
    private Animation rotateAnima = AnimationUtils.loadAnimation(getContext(), AnimIds.anim_rotate);
    private View itemView;

    /**
     * The layout that init inflates; UiRefreshFooter inflates the same layout.
     */
    public int attachLayoutId() {
        return Layouts.refresh_fbls_header;
    }


    public UiRefreshHeader(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The findViewById lookups below rely on this inflated view, so init must inflate before
        // it looks anything up.
        itemView = LayoutInflater.from(getContext())
                .inflate(attachLayoutId(), this,false);
        rl_refreshHeader = itemView.findViewById(ViewIds.rl_refreshHeader);
        refreshImageView = itemView.findViewById(ViewIds.refreshImageView);
        refreshTextView = itemView.findViewById(ViewIds.refreshTextView);
        rotateImageView = itemView.findViewById(ViewIds.rotateImageView);
        this.addView(itemView);
    }

    public ViewGroup getHeaderView() {
        return rl_refreshHeader;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... colors) {
        Log.d(TAG, "setPrimaryColors");
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(LayoutKernel kernel, int height, int maxDragHeight) {
        Log.d(TAG, "onInitialized");
        refreshImageView.setImageResource(Drawables.ic_pull_refresh);
        refreshTextView.setText(Strings.header_fbls_pulldown_refresh);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(RefreshLayout2 refreshLayout, int height, int maxDragHeight) {
        Log.d(TAG, "onReleased");
        // Hides and stops the spinner as soon as the user lets go. The Refreshing state starts it
        // again.
        rotateImageView.setVisibility(View.GONE);
        rotateImageView.clearAnimation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(RefreshLayout2 refreshLayout, int height, int maxDragHeight) {
        Log.d(TAG, "onStartAnimator");
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(RefreshLayout2 refreshLayout, boolean success) {
        Log.d(TAG, "onFinish:success = " + success );
        // The footer's onFinish returns the same value.
        return 200;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        Log.d(TAG, "onHorizontalDrag");
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    private boolean isInPullRefresh(RefreshState refreshState) {
        // True only for the two states in which the user is still dragging the header.
        return refreshState == RefreshState.PullDownToRefresh ||
                refreshState == RefreshState.ReleaseToRefresh;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(RefreshLayout2 refreshLayout, RefreshState oldState, RefreshState newState) {
        Log.d(TAG, "newState = " + newState);
        // Every state change hides the label first, and no branch below makes it visible again.
        refreshTextView.setVisibility(View.GONE);

        switch (newState) {
            //正在下拉刷新
            case None:
            // None and PullDownToRefresh share one branch: show the static icon, hide and stop the
            // spinner, and reset the label color and text.
            case PullDownToRefresh:
                rotateImageView.setVisibility(View.GONE);
                refreshImageView.setVisibility(View.VISIBLE);
                //取消动画
                rotateImageView.clearAnimation();
                refreshTextView.setTextColor(ContextCompat.getColor(getContext(), ColorIds.refresh_text_normal));
                refreshImageView.setImageResource(Drawables.ic_pull_refresh);
                refreshTextView.setText(Strings.header_fbls_pulldown_refresh);
                break;
            case RefreshReleased:
                //取消动画
                rotateImageView.setVisibility(View.GONE);
                rotateImageView.clearAnimation();
                break;
            //正在刷新
            case Refreshing:
                refreshImageView.setVisibility(View.GONE);
                rotateImageView.setVisibility(View.VISIBLE);
                //启动动画
                rotateImageView.startAnimation(rotateAnima);
                refreshImageView.setImageResource(Drawables.ic_pull_refresh);
                refreshTextView.setText(Strings.header_fbls_in_refresh);
                break;
            case ReleaseToRefresh:
                // vibrate when released to refresh
                ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
                refreshImageView.setImageResource(Drawables.ic_pull_refresh);
                refreshTextView.setText(Strings.header_fbls_release_refresh);
                break;
            default:
                break;
        }
    }


    public void startAutoRefresh() {
    }

    @Override
    public com.scwang.smartrefresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        return com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate;
    }

    @Override
    public ViewGroup getView() {
        return this;
    }

    public UiRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

}
