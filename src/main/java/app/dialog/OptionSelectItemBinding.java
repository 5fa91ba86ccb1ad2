/*
 * Binds one option-select row: a ConstraintLayout root with a title and a subtitle text. inflate
 * loads the row layout and passes the new root to bind. bind requires both texts, checking the
 * subtitle before the title, and throws an exception naming the first one it cannot find.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ImageLoader.IdResources;
import app.res.ImageLoader.LayoutResources;

import androidx.viewbinding.ViewBindings;

/**
 * 选项选择的单项视图
 */
public final class OptionSelectItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public OptionSelectItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionSelectItemBinding bind(@NonNull View rootView) {
        int id;
        // If tv_subtitle is missing, id still holds it when the block breaks, so the error names
        // the subtitle even when the title is also absent.
        missingId: {
            id = IdResources.tv_subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = IdResources.tv_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast here, so a row layout whose top view is not a ConstraintLayout
            // fails at this point, after both children were found.
            return new OptionSelectItemBinding((ConstraintLayout) rootView, subtitleView,
                    titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OptionSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutResId = LayoutResources.view_fbls_option_select_item;
        // The inflater never attaches, so root is always the row view handed to bind. Attaching by
        // hand needs a non-null parent.
        View root = inflater.inflate(layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
