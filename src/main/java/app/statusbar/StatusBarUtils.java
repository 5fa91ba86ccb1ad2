/*
 * Makes the status bar transparent, switches its icons to the light style, and reserves room under
 * the bar for a placeholder view and a TextView margin. applyTranslucentView calls
 * setTransparentStatusBar first, then uses getStatusBarHeight to size the placeholder and push the
 * text view down. The placeholder is found again by its fixed id, so repeated calls reuse the same
 * view.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.AppResources;

import java.lang.reflect.Field;

public final class StatusBarUtils {
    /**
     * Id that marks the placeholder view, so later calls find it instead of adding another.
     */
    public static final int translucentViewId = app.resources2.ViewIds.statusbarutil_translucent_view;

    /**
     * Clears the dark-icon flag through two vendor window APIs reached by reflection, each skipped
     * silently where its class or field is missing. On API 23 and above it then sets a visibility
     * without SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the icons draw light.
     */
    @TargetApi(23)
    public static void setLightStatusIcon(Activity activity) {
        Class<?> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            Class[] clsArr = new Class[2];
            clsArr[0] = Integer.TYPE;
            clsArr[1] = Integer.TYPE;
            clazz.getMethod("setExtraFlags", clsArr).invoke(activity.getWindow(), new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
        } catch (Exception e) {
        }
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // ANDing with the complement clears only the dark-icon bit and keeps the other flags,
            // and setAttributes then applies the changed params.
            meizuFlags.setInt(lp, meizuFlags.getInt(lp) & (~darkFlag.getInt(null)));
            activity.getWindow().setAttributes(lp);
        } catch (Exception e2) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This replaces any other visibility flags.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        // Color 0 is fully transparent black.
        activity.getWindow().setStatusBarColor(0);
        // Layout fullscreen plus layout stable, so content draws under the transparent bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static void applyTranslucentView(Activity activity, TextView textView) {
        setTransparentStatusBar(activity);
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View statusbarutil = contentView.findViewById(translucentViewId);
        if (statusbarutil != null) {
            // A placeholder hidden with GONE is shown again, and its background is reset to
            // transparent in either case.
            if (statusbarutil.getVisibility() == View.GONE) {
                statusbarutil.setVisibility(View.VISIBLE);
            }
            statusbarutil.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {
            statusbarutil = new View(activity);
            // The height equals the status bar.
            statusbarutil.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
            statusbarutil.setBackgroundColor(Color.argb(0, 0, 0, 0));
            // 0/255 gives alpha 0, so the view is invisible but still takes up the status bar
            // height.
            statusbarutil.setAlpha(0.0f / 255.0f);
            statusbarutil.setId(translucentViewId);
            contentView.addView(statusbarutil);
        }
        if (textView != null) {
            // Tag key -123 records that the top margin was already raised, so a second call does
            // not add the status bar height again. The layout params must be MarginLayoutParams,
            // or the cast throws.
            Object isSetPadding = textView.getTag(-123);
            if (isSetPadding == null || !((Boolean) isSetPadding).booleanValue()) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                params.setMargins(params.leftMargin, params.topMargin + getStatusBarHeight(activity), params.rightMargin, params.bottomMargin);
                textView.setTag(-123, Boolean.TRUE);
            }
        }
    }
}
