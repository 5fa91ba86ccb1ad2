/*
 * Binds the layout layout_fbls_title_bar, keeping only its root ConstraintLayout. Both inflate
 * overloads end in bind, which first confirms that five child views exist under the root, two
 * right icons, a title and two unread image views, in that order, and throws a
 * NullPointerException naming the first missing one. None of the found children is stored, so the
 * binding exposes only the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

public final class TitleBarBinding implements ViewBinding {

    /**
     * The only field; the child views found in bind are not kept.
     */
    public final ConstraintLayout rootView;

    public TitleBarBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }


    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Holds the id of the last checked child, reported if that child is missing
        int __rootId = R.id.titleBarRightIcon;
        // Each found view is cast to its expected AppCompat type, so an id bound to another class
        // fails with ClassCastException.
        AppCompatImageView titleBarRightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, __rootId);
        if (titleBarRightIcon != null) {
            __rootId = R.id.titleBarRightIconTwo;
            AppCompatImageView titleBarRightIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, __rootId);
            if (titleBarRightIconTwo != null) {
                __rootId = R.id.titleBarTitle;
                AppCompatTextView titleBarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, __rootId);
                if (titleBarTitle != null) {
                    __rootId = R.id.unreadView;
                    AppCompatImageView unreadView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, __rootId);
                    if (unreadView != null) {
                        __rootId = R.id.unreadViewTwo;
                        AppCompatImageView unreadViewTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, __rootId);
                        if (unreadViewTwo != null) {
                            // Reached only when all five lookups returned non-null; the cast
                            // requires the root to be a ConstraintLayout.
                            return new TitleBarBinding((ConstraintLayout) rootView);
                        }
                    }
                }
            }
        }

        // Example: if both right icons are found but titleBarTitle is not, the message names
        // titleBarTitle.
        throw new NullPointerException("Missing required view with ID: "
             + rootView.getResources().getResourceName(__rootId));
    }



    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the parent, if given, only supplies layout params, and
        // addView below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fbls_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }




    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
