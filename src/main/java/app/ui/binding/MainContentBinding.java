/*
 * Binds the main content layout, R.layout.content_fbls_main, to typed fields. inflate builds the
 * tree and passes it to bind, which checks six child IDs in order and throws an exception naming
 * the first absent one. The tab layout, view pager, popover text and active-touch view are stored
 * alongside the root. The guideline and top background must be present for bind to succeed, but
 * they are not kept.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;
import com.google.android.material.tabs.TabLayout;

public final class MainContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View mainActiveTouchView;

    @NonNull
    public final AppCompatTextView mainPopover;

    @NonNull
    public final TabLayout mainTabhost;

    @NonNull
    public final ViewPager2 mainViewpager;

    /**
     * Assigns without checking anything; bind is the route that guarantees each argument is a view
     * found in rootView's tree.
     */
    public MainContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull View mainActiveTouchView, @NonNull AppCompatTextView mainPopover, @NonNull TabLayout mainTabhost, @NonNull ViewPager2 mainViewpager) {
        this.rootLayout = rootLayout;
        this.mainActiveTouchView = mainActiveTouchView;
        this.mainPopover = mainPopover;
        this.mainTabhost = mainTabhost;
        this.mainViewpager = mainViewpager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the root layout params from that
        // parent; the addView below attaches it only when the caller asks.
        View root = inflater.inflate(R.layout.content_fbls_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainContentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // If main_popover is absent, the search stops there with id set to R.id.main_popover. The
        // two later lookups never run, so the message names main_popover even if main_tabhost or
        // main_viewpager is also missing.
        missingId: {
            // The Guideline and, further down, topBg are required here but dropped after the
            // check.
            id = R.id.glide_line_chats;
            Guideline glideLineChats = ViewBindings.findChildViewById(rootView, id);
            if (glideLineChats == null) {
                break missingId;
            }

            id = R.id.mainActiveTouchView;
            View mainActiveTouchView = ViewBindings.findChildViewById(rootView, id);
            if (mainActiveTouchView == null) {
                break missingId;
            }

            id = R.id.main_popover;
            AppCompatTextView mainPopover = ViewBindings.findChildViewById(rootView, id);
            if (mainPopover == null) {
                break missingId;
            }

            id = R.id.main_tabhost;
            TabLayout mainTabhost = ViewBindings.findChildViewById(rootView, id);
            if (mainTabhost == null) {
                break missingId;
            }

            id = R.id.main_viewpager;
            ViewPager2 mainViewpager = ViewBindings.findChildViewById(rootView, id);
            if (mainViewpager == null) {
                break missingId;
            }

            id = R.id.topBg;
            AppCompatImageView topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast requires the root to be a
            // ConstraintLayout.
            return new MainContentBinding((ConstraintLayout) rootView, mainActiveTouchView,
                    mainPopover, mainTabhost, mainViewpager);
        }
        // The ID left in id by the break is turned into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
