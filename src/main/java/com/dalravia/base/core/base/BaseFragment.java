/*
 * Base fragment that builds its view either from a layout id or, when getLayoutId returns 0 or
 * less, by reflection on the binding class given as its type argument. The resulting view is
 * wrapped in a FrameLayout, and onCreateView returns that wrapper. onViewCreated runs initViews
 * and then initData once per view, and posts a ViewReadyRunnable to the main handler.
 * onDestroyView clears the binding, the views, the flag and any pending handler work, so the next
 * view starts fresh.
 */
package com.dalravia.base.core.base;

import callbacks.ViewReadyRunnable;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Returned by getLayoutId by default, which selects the reflective binding path.
     */
    public static final int DEFAULT_VALUE = 0;
    public VB binding;
    public Context context = null;
    public View fragmentView = null;
    public boolean initialized = false;
    public Handler handler = new Handler(Looper.getMainLooper());
    public FrameLayout wrapperLayout = null;

    public int getLayoutId() {
        return DEFAULT_VALUE;
    }

    public void onVisibilityChanged(boolean z) {
    }

    public void initData() {
    }

    public void initListeners() {
    }

    public void initTitleBar() {
    }

    public void onViewReady() {
    }

    public void initViews(View view) {
    }

    @Override
    public void onAttach(Context context2) {
        super.onAttach(context2);
        this.context = context2;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A positive id inflates a plain layout and leaves binding null; 0 or any negative id goes
        // through the binding class.
        if (getLayoutId() > 0) {
            this.fragmentView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        } else {
            try {
                // Calls the static inflate method of the binding class given as type argument
                Class<VB> cls = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                // The receiver passed to invoke is null because inflate is static, and
                // attachToParent is false because the fragment manager attaches the returned view
                // itself.
                this.binding = (VB) cls.getMethod("inflate", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}).invoke((Object) null, new Object[]{layoutInflater, viewGroup, false});
            } catch (Exception e) {
                // Any reflection failure, such as a subclass without a type argument, is only
                // logged and leaves binding and fragmentView null.
                e.printStackTrace();
            }
            if (this.binding != null) {
                this.fragmentView = this.binding.getRoot();
            }
        }
        // The wrapper is created once per view and cleared in onDestroyView. Null comes back
        // when no view was produced.
        if (this.wrapperLayout == null && this.fragmentView != null) {
            this.wrapperLayout = new FrameLayout(this.context);
            this.wrapperLayout.addView(this.fragmentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        return this.wrapperLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a later view for the same fragment runs initViews and initData again.
        this.initialized = false;
        this.binding = null;
        this.fragmentView = null;
        this.wrapperLayout = null;
        if (this.handler != null) {
            // Drops a ViewReadyRunnable that is still queued for the old view.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (!this.initialized) {
            initViews(view);
            initData();
            // The flag is set only when a view exists, so if getView() is null the init methods
            // run again on the next call.
            if (getView() != null && !this.initialized) {
                this.handler.post(new ViewReadyRunnable(this));
                this.initialized = true;
            }
        }
    }

    public final <T extends View> T findViewById(int i) {
        View view;
        // An id of -1 and a missing view both give null instead of throwing.
        if (i == -1 || (view = this.fragmentView) == null) {
            return null;
        }
        return view.findViewById(i);
    }
}
