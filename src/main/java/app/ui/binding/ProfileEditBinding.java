/*
 * Binds the tabbed profile-editing screen. inflate builds the layout, and bind finds the tab
 * strip, its container, the ViewPager2 and the back button, then keeps references so the caller
 * can connect tabs to pages. bind also requires three more children: the content container, the
 * top background and the title. It keeps no reference to them, so the layout fails to bind if any
 * is missing even though the binding never exposes them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.cryptosignal.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ProfileEditBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView backButton;
    public final TabLayout tabLayout;
    public final LinearLayoutCompat tabRoot;
    public final ViewPager2 viewPager;


    public ProfileEditBinding(ConstraintLayout rootLayout,
                               TabLayout tabLayout,
                               LinearLayoutCompat tabRoot,
                               ViewPager2 viewPager,
                               AppCompatImageView backButton) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.tabRoot = tabRoot;
        this.viewPager = viewPager;
        this.backButton = backButton;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Checks the seven children in the order listed, and id always holds the one being checked.
     * When leftBack is absent, for example, the exception carries the name of R.id.leftBack, and
     * llContent, topBg and tvTitle are never looked up.
     */
    public static ProfileEditBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.editTabLayout;
            TabLayout editTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (editTabLayout != null) {
                id = R.id.editTabRoot;
                LinearLayoutCompat editTabRoot = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                if (editTabRoot != null) {
                    id = R.id.editTabViewpager;
                    ViewPager2 editTabViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (editTabViewpager != null) {
                        id = R.id.leftBack;
                        AppCompatImageView leftBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (leftBack != null) {
                            id = R.id.llContent;
                            LinearLayoutCompat llContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                            if (llContent != null) {
                                id = R.id.topBg;
                                AppCompatImageView topBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (topBg != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        // The root is cast only after all children are found. A
                                        // root that is not a ConstraintLayout throws
                                        // ClassCastException instead of the missing-view
                                        // exception.
                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                        return new ProfileEditBinding(rootLayout, editTabLayout, editTabRoot, editTabViewpager, leftBack);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only the failing path reaches here, and id still holds the id of the first child found
        // missing.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static ProfileEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses parent's layout parameters without attaching, then attaches by hand if asked, so
        // bind always receives the inflated root. parent may be null only when attachToParent is
        // false.
        View root = inflater.inflate(R.layout.content_fbls_profile_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
