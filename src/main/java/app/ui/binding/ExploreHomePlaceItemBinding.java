/*
 * Wraps an item layout whose root is a ShimmerLayout and exposes only that root. bind requires six
 * child ids, checked in a fixed order, and throws naming the first one that is absent. A layout
 * missing any of them therefore fails at bind time rather than at first use. The children it finds
 * are discarded once checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ExploreHomePlaceItemBinding implements ViewBinding {

    public final ShimmerLayout rootLayout;

    public ExploreHomePlaceItemBinding(ShimmerLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, no parent-derived layout params are applied and nothing is attached.
     */
    public static ExploreHomePlaceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExploreHomePlaceItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and then adds the view itself when asked; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_fbls_explore_home_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExploreHomePlaceItemBinding bind(View rootView) {
        // The cast runs before any child lookup, so a root of another type throws
        // ClassCastException even if every child exists.
        ShimmerLayout rootLayout = (ShimmerLayout) rootView;
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            // Lookups stay as untyped View, so only the presence of each id is enforced, not its
            // widget class.
            id = R.id.explore_user_nickname;
            View exploreUserNickname = ViewBindings.findChildViewById(rootView, id);
            if (exploreUserNickname == null) {
                break missingId;
            }

            id = R.id.explore_user_sign;
            View exploreUserSign = ViewBindings.findChildViewById(rootView, id);
            if (exploreUserSign == null) {
                break missingId;
            }

            id = R.id.likeUserTag;
            View likeUserTag = ViewBindings.findChildViewById(rootView, id);
            if (likeUserTag == null) {
                break missingId;
            }

            id = R.id.tag1;
            View tag1 = ViewBindings.findChildViewById(rootView, id);
            if (tag1 == null) {
                break missingId;
            }

            id = R.id.tag2;
            View tag2 = ViewBindings.findChildViewById(rootView, id);
            if (tag2 == null) {
                break missingId;
            }

            id = R.id.tag4;
            View tag4 = ViewBindings.findChildViewById(rootView, id);
            if (tag4 == null) {
                break missingId;
            }

            return new ExploreHomePlaceItemBinding(rootLayout);
        }
        // If both likeUserTag and tag4 are absent, only likeUserTag is named, because it is
        // checked first.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
