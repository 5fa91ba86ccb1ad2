/*
 * Helper base for view classes that holds a Context and FragmentManager and sizes, pads and
 * positions Android views. Every length passes through getLength, which reads the value as raw
 * pixels (PX), as density dp via ScreenUtils (DP), or as design units scaled by screen width
 * (UI_DP). The int overloads default to PX. The UI_DP factor is computed once in the constructor
 * from the screen width and is not recomputed afterwards. Each setter does nothing on a null view,
 * and the margin setters also do nothing when the layout params are not MarginLayoutParams.
 */
package com.dalravia.base.core.baseview.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.statusbar.ScreenUtils;

public abstract class UiView {

    public Context context;
    private FragmentManager fragmentManager;

    /**
     * Unit selectors for getLength; any other number falls through the switch and is treated like
     * PX.
     */
    public final int PX = 0;
    public final int DP = 1;
    public final int UI_DP = 2;






    public UiView(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // context must be assigned before uiDpScale is computed, because getScreenWidth reads it
        // through getContext.
        this.context = context;
        // scale factor relative to a 375-wide design
        uiDpScale = getScreenWidth() / 375.0f;
    }



    public void logDebug(String log) {

    }

    public void logError(String log) {

    }

    public void logInfo(String log) {

    }

    private float uiDpScale;

    /**
     * Example: on a 750 px wide screen uiDpScale is 2.0, so getUiPx(12.5f) gives 25; the cast
     * truncates toward zero.
     */
    public int getUiPx(float dp) {
        return (int) (uiDpScale * dp);
    }


    /**
     * Converts the value to pixels according to type and truncates it, so getLength(10.9f, PX) is
     * 10.
     */
    public int getLength(float value, int type) {
        switch (type) {
            case DP:
                value = dip2px(value);

                break;
            case UI_DP:
                value = getUiPx(value);
                break;
        }
        return (int) value;
    }

    public void setBottomMargin(View view, int value) {
        setBottomMargin(view, value, PX);
    }

    public void setBottomMargin(View view, float value, int type) {
        if (view != null&&view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = getLength(value, type);
            view.requestLayout();
        }
    }

    public void setHeight(View view, int value) {

        setHeight(view, value, PX);
    }

    /**
     * Writes straight into the current layout params and requests layout so the new size is
     * measured; with PX, a constant such as LayoutParams.MATCH_PARENT (-1) passes through
     * unchanged.
     */
    public void setHeight(View view, float value, int type) {
        if (view != null) {
            view.getLayoutParams().height = getLength(value, type);
            view.requestLayout();
        }
    }

    public void setLeftMargin(View view, int value) {
        setLeftMargin(view, value, PX);
    }

    public void setLeftMargin(View view, float value, int type) {
        if (view != null&&view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = getLength(value, type);
            view.requestLayout();
        }
    }

    public void setMargins(View view, int left, int top, int right, int bottom) {
        setMargins(view, left, top, right, bottom, PX);
    }

    /**
     * All four sides share one unit type, and each side is converted separately through getLength.
     */
    public void setMargins(View view, float left, float top, float right, float bottom, int type) {
        if (view != null &&view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(getLength(left, type), getLength(top, type), getLength(right, type), getLength(bottom, type));
            view.requestLayout();
        }
    }

    public void setMargins(View view, float size, int type) {
        setMargins(view, size, size, size, size, type);
    }

    public void setMargins(View view, int size) {
        setMargins(view, size,PX);
    }

    public void setPadding(View view, float left, float top, float right, float bottom, int type) {
        if (view != null) {
            view.setPadding(getLength(left, type), getLength(top, type), getLength(right, type), getLength(bottom, type));
            view.requestLayout();
        }
    }

    public void setPadding(View view, float left, float top, float right, float bottom) {
        setPadding(view, left, top, right, bottom, PX);
    }

    /**
     * The length is converted once and applied to all four sides.
     */
    public void setPadding(View view, float size, int type) {
        int s = getLength(size, type);
        if (view != null) {
            view.setPadding(s, s, s, s);
            view.requestLayout();

        }

    }

    public void setPadding(View view, int size) {
        setPadding(view, size, PX);
    }

    public void setRightMargin(View view, int value) {
        setRightMargin(view, value, PX);
    }

    public void setRightMargin(View view, float value, int type) {
        if (view != null&&view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = getLength(value, type);
            view.requestLayout();
        }
    }


    /**
     * Null, empty and whitespace-only strings are invalid; for example "  " fails because trim
     * leaves length 0.
     */
    public boolean isValid(String msg) {
        return msg != null && msg.trim().length() > 0;
    }


    /**
     * Invalid content clears the text instead of keeping the previous value.
     */
    public void setText(TextView view, String content) {
        if (view != null) {
            if (isValid(content)) {
                view.setText(content);
            } else {
                view.setText("");
            }
        }
    }

    public void setTopMargin(View view, int value) {
        setTopMargin(view, value, PX);
    }

    public void setTopMargin(View view, float value, int type) {
        if (view != null&&view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = getLength(value, type);
            view.requestLayout();
        }
    }

    public void setWidth(View view, int value) {
        setWidth(view, value, PX);
    }

    public void setWidth(View view, float value, int type) {
        if (view != null) {
            view.getLayoutParams().width = getLength(value, type);
            view.requestLayout();
        }
    }


    /**
     * Uses the runtime class, so each subclass reports its own fully qualified name.
     */
    public String tag() {
        return this.getClass().getName();
    }

    public int dip2px(float dpValue) {
        return ScreenUtils.dpToPx(context, dpValue);
    }

    /**
     * Works only when the context given to the constructor is an Activity; otherwise the cast
     * throws ClassCastException.
     */
    public Activity getActivity() {
        return (Activity) context;
    }

    public final Context getContext() {
        return context;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public int getScreenHeight() {
        return ScreenUtils.getScreenHeight(getContext());
    }

    public int getScreenWidth() {
        return ScreenUtils.getScreenWidth(getContext());
    }


    public void loadingImage(View view, String path) {

    }

    public void loadingImage(View view, int rs,String path) {

    }

}
