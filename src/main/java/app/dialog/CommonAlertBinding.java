/*
 * Binds the common alert dialog layout: title, subtitle, content text, confirm and cancel buttons,
 * a close icon and a divider, all under a ConstraintLayout root. inflate loads the layout and
 * hands its root to bind. bind looks up each required child in a fixed order and stops at the
 * first absent one with an exception that names it. Two more children, an inner root view and a
 * background image, must be present for binding to succeed but are not kept as fields.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ImageLoader.IdResources;
import app.res.ImageLoader.LayoutResources;

import androidx.viewbinding.ViewBindings;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundTextView;

/**
 * 通用提示对话框的视图绑定
 */
public final class CommonAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundTextView cancelButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RoundTextView confirmButton;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView dividerView;

    public CommonAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView cancelButton, @NonNull ImageView closeButton,
            @NonNull RoundTextView confirmButton, @NonNull TextView contentView,
            @NonNull TextView subtitleView, @NonNull TextView titleView,
            @NonNull ImageView dividerView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.contentView = contentView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonAlertBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before it searches, so on a break id is the first missing
        // child in this order. For instance, a layout with cancel and close buttons but no confirm
        // button reports the confirm ID, even if later views are also missing.
        missingId: {
            id = IdResources.alert_dialog_cancel;
            // The casts assume the layout's view types. A child with the right ID but an unrelated
            // class throws ClassCastException instead of the missing-view error.
            RoundTextView cancelButton = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // 关闭按钮
            id = IdResources.alert_dialog_close;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // 确认按钮
            id = IdResources.alert_dialog_confirm;
            RoundTextView confirmButton = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = IdResources.alert_dialog_content;
            TextView contentView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // 只检查存在，不保存
            id = IdResources.alert_dialog_rootview;
            ConstraintLayout dialogRootView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogRootView == null) {
                break missingId;
            }

            // 副标题
            id = IdResources.alert_dialog_subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = IdResources.alert_dialog_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = IdResources.dividerView;
            ImageView dividerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // 只检查存在，不保存
            id = IdResources.ivBg;
            // The lookup is typed as a rounded image view, so the background child must be of that
            // class for the cast to pass.
            RoundImageView ivBg = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order. That order differs from the
            // lookup order only in that the inner root and background views are left out.
            return new CommonAlertBinding(
                (ConstraintLayout) rootView, cancelButton, closeButton, confirmButton, contentView,
                subtitleView, titleView, dividerView);
        }
        // Reached only after a break. getResourceName turns the numeric ID back into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutResId = LayoutResources.dialog_fbls_common_alert;
        // Passing false keeps the returned view as the layout root for bind, while a given parent
        // still sets its layout params. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
