/*
 * Base screen that puts each subclass's view binding inside a shared layout that has a title bar.
 * onCreate inflates the base layout and asks the subclass for its binding through createBinding.
 * It places the binding's root in the content container, then calls init, which runs initTitleBar
 * before initPageContent. A main-thread handler carries delayed work from postDelayedTask and is
 * emptied in onDestroy. finish adds a slide-out transition, and a press on an optional touch view
 * calls onTouchDown.
 */
package com.dalravia.base.core.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.resources2.AnimIds;
import app.resources2.AppResources.Layouts;
import app.resources2.ViewIds;
import app.statusbar.StatusBarUtils;

import com.app.sytetix.imchat.OnlineSupportFbActivity;

public abstract class BaseActivity<VB extends ViewBinding> extends SwipeBackAppCompatActivity {
    /**
     * Main-looper handler used by postDelayedTask; onDestroy drops everything still queued on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Refers to this same activity; onCreate sets it.
     */
    public BaseActivity activity;
    public VB binding;
    public ImageView backIcon;
    public FrameLayout contentContainer;
    public RelativeLayout rootView2;
    public RelativeLayout titleBar;
    public TextView titleText;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that the transition applies to this exit, with the page
        // sliding out to the right.
        overridePendingTransition(AnimIds.slide_in_front_global, AnimIds.slide_out_right_global);
    }

    private void init() {
        initTitleBar();
        initPageContent();
    }

    public void initTitleBar() {
        TextView textView = (TextView) findViewById(ViewIds.titleRightText);
        ImageView imageView = (ImageView) findViewById(ViewIds.titleViewRight);
        this.titleBar = (RelativeLayout) findViewById(ViewIds.baseTitleView);
        this.rootView2 = (RelativeLayout) findViewById(ViewIds.baseRootView);
        // 0 is View.VISIBLE and 8 is View.GONE, so the title bar takes no space when
        // shouldShowTitleBar returns false.
        this.titleBar.setVisibility(shouldShowTitleBar() ? 0 : 8);
        this.backIcon = (ImageView) findViewById(ViewIds.titleViewLeftBack);
        this.titleText = (TextView) findViewById(ViewIds.titleViewTitleView);
    }

    public void backBtnClick(View view) {
        onBackPressed();
    }

    public void initPageContent() {
    }

    public boolean shouldShowTitleBar() {
        // Every page shows the title bar except OnlineSupportFbActivity and subclasses that
        // override this method.
        return !(this instanceof OnlineSupportFbActivity);
    }

    public final void setTitleBarVisible(boolean z) {
        this.titleBar.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setTitle(int i) {
        // titleText is looked up in initTitleBar, so this works only after onCreate has run init.
        this.titleText.setText(i);
    }

    public final void postDelayedTask(Runnable runnable, long j) {
        // Removing the same runnable first keeps at most one pending copy: posting it twice with
        // 500 ms leaves a single run, 500 ms after the second call.
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacks(runnable);
            this.mainHandler.postDelayed(runnable, j);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void rightBtnClick(View view) {
    }

    public abstract VB createBinding(LayoutInflater layoutInflater);

    public VB getViewBinding() {
        return this.binding;
    }

    /** The binding as the subclass's own binding type. */
    @SuppressWarnings("unchecked")
    public <T extends ViewBinding> T binding() {
        return (T) this.binding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusIcon(this);
        this.activity = this;
        LayoutInflater from = LayoutInflater.from(this);
        // Inflated with attachToRoot false, so the view appears only through setContentView on the
        // next line.
        View inflate = from.inflate(Layouts.activity_fbls_base_activity, getRootView(), false);
        setContentView(inflate);
        this.contentContainer = (FrameLayout) inflate.findViewById(ViewIds.baseContentView);
        this.binding = createBinding(from);
        // The subclass's binding root goes inside the base layout's content container, so every
        // page shares the same frame.
        this.contentContainer.addView(this.binding.getRoot());
        // Runs after the binding is attached, so initPageContent can use both the binding and the
        // title views.
        init();
        applyStatusBarPadding();
        View findViewById = this.activity.findViewById(ViewIds.baseActiveTouchView);
        if (findViewById != null) {
            findViewById.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    // Action 0 is ACTION_DOWN. Both paths return false, so the touch is never
                    // consumed and views underneath still get it.
                    if (motionEvent.getAction() != 0) {
                        return false;
                    }
                    BaseActivity.this.onTouchDown();
                    return false;
                }
            });
        }
    }

    public void onTouchDown() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes all callbacks and messages, so no delayed task runs against a
        // destroyed activity.
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
