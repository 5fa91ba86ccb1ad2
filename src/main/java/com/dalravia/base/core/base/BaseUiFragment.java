/*
 * Base fragment that sets up screen metrics, a Handler-based UiHelper and the status bar view when
 * the view is built, and funnels visibility changes into one hook. onStart, becoming unhidden and
 * becoming visible to the user each call autoRefreshIfStale, which does nothing here and is left
 * for subclasses. Registered VisibilityListener objects are told after every hidden-state change.
 */
package com.dalravia.base.core.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

import listener.VisibilityListener;

import app.resources2.ViewIds;

import app.statusbar.ScreenUtils;

import ui.UiHelper;

public abstract class BaseUiFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    public UiHelper uiHelper;
    public RelativeLayout statusBarLayout;

    public boolean hidden;

    /**
     * Reached only through initViews, so subclasses extend this instead and should call super to
     * get uiHelper and statusBarLayout set.
     */
    public void onViewCreated2(@NonNull View view) {

        ScreenUtils.init(context);

        uiHelper = new UiHelper();

        statusBarLayout = view.findViewById(ViewIds.rl_statusBar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token makes Handler drop every pending callback and message, so nothing posted
        // through uiHelper runs after destroy; the null check covers a fragment destroyed before
        // its view was built.
        Handler handler = uiHelper;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so onStop can tell whether the fragment was showing.
        this.hidden = hidden;

        if (!hidden) {
            autoRefreshIfStale();
        }

        // Listeners are notified on every change in either direction, after any refresh check has
        // run.
        for (VisibilityListener l : listeners) {
            l.onVisibilityChanged();
        }
    }

    /**
     * Public and mutable; adding the same listener twice makes it fire twice per change.
     */
    public ArrayList<VisibilityListener> listeners = new ArrayList<>();

    /**
     * Empty hook; BaseRvFragment overrides it with its two-minute staleness check.
     */
    public void autoRefreshIfStale() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Covers returning to the foreground, which does not trigger onHiddenChanged.
        autoRefreshIfStale();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (!hidden) {
            getUserVisibleHint();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the switch to visible triggers a check; becoming invisible does nothing beyond the
        // framework call.
        if (isVisibleToUser) {
            autoRefreshIfStale();
        }
    }

    /**
     * Final so every subclass builds its view through onViewCreated2.
     */
    @Override
    public final void initViews(@NonNull View view) {
        onViewCreated2(view);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
