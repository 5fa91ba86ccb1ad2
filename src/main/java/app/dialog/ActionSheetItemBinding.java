/*
 * Holds typed references to one action-sheet entry: its text, the divider line and the unread
 * badge, all under a ConstraintLayout root. Callers either inflate the entry layout, which then
 * binds the new root, or bind a root that is already inflated. Both paths end in bind, which fails
 * on the first required child it cannot find.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ImageLoader.IdResources;
import app.res.ImageLoader.LayoutResources;

import androidx.viewbinding.ViewBindings;

/**
 * 操作菜单的选项视图（含有分割线和未读标记）
 */
public final class ActionSheetItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final View splitView;

    @NonNull
    public final AppCompatImageView unreadBadge;
    public ActionSheetItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemText, @NonNull View splitView,
            @NonNull AppCompatImageView unreadBadge) {
        this.rootView = rootView;
        this.itemText = itemText;
        this.splitView = splitView;
        this.unreadBadge = unreadBadge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionSheetItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the missing child's ID, so the message names exactly that child; a layout
        // without the badge, for example, reports the unreadView resource name.
        missingId: {
            id = IdResources.action_sheet_item;
            TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }
            //这里是分割线
            id = IdResources.action_sheet_split;
            View splitView = ViewBindings.findChildViewById(rootView,id);
            if (splitView == null) {
                break missingId;
            }
            //未读消息View
            id = IdResources.unreadView;
            AppCompatImageView unreadBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView,id);
            if (unreadBadge == null) {
                break missingId;
            }

            // The root itself is cast, so a layout whose top view is not a ConstraintLayout throws
            // ClassCastException here even when every child exists.
            return new ActionSheetItemBinding((ConstraintLayout) rootView, itemText, splitView,
                    unreadBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActionSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionSheetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutResId = LayoutResources.item_fbls_action_sheet;
        // Passing false still lets the parent supply layout params and keeps root as the inflated
        // view that bind needs, not the parent. Attaching is then done by hand, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
