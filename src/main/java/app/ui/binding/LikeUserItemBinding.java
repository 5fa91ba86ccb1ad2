/*
 * Wraps one inflated row layout, R.layout.itemview_fbls_block_likeuser, and exposes its child
 * views as typed final fields. Both inflate overloads end in bind, which finds each child by ID
 * under the root, checks that it exists, and passes the results to the constructor. Callers then
 * reach the views through the fields and the row itself through getRoot. Each instance holds only
 * its own view references and shares no state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.FbTextView;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundTextView;

/**
 * Every field refers to a view inside the same root when the instance comes from bind, the path
 * both inflate overloads take.
 */
public final class LikeUserItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView likeFlashChat;

    @NonNull
    public final RoundImageView likeNew;

    @NonNull
    public final FbTextView likeUserAge;

    @NonNull
    public final FbTextView likeUserLikeInfo;

    @NonNull
    public final FbTextView likeUserName;

    @NonNull
    public final TextView userAddress;

    @NonNull
    public final ImageFilterView userAvatar;

    @NonNull
    public final RoundTextView useronline;

    /**
     * Stores the references as given and does no lookup or null check of its own, so direct
     * callers must pass views from one inflated hierarchy.
     */
    public LikeUserItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView likeFlashChat,
        @NonNull RoundImageView likeNew,
        @NonNull FbTextView likeUserAge,
        @NonNull FbTextView likeUserLikeInfo,
        @NonNull FbTextView likeUserName,
        @NonNull TextView userAddress,
        @NonNull ImageFilterView userAvatar,
        @NonNull RoundTextView useronline
    ) {
        this.rootView = rootView;
        this.likeFlashChat = likeFlashChat;
        this.likeNew = likeNew;
        this.likeUserAge = likeUserAge;
        this.likeUserLikeInfo = likeUserLikeInfo;
        this.likeUserName = likeUserName;
        this.userAddress = userAddress;
        this.userAvatar = userAvatar;
        this.useronline = useronline;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LikeUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LikeUserItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so that the root's layout parameters come from it, but attaching is
        // always deferred to the step below; with attachToParent true, a null parent would throw
        // there.
        View root = inflater.inflate(R.layout.itemview_fbls_block_likeuser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LikeUserItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.likeFlashChat;
            // findChildViewById searches the descendants of rootView, and the cast throws
            // ClassCastException if a view with this ID has another type.
            AppCompatImageView likeFlashChat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (likeFlashChat == null) {
                break missingId;
            }

            id = R.id.likeNew;
            RoundImageView likeNew = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (likeNew == null) {
                break missingId;
            }

            id = R.id.likeUserAge;
            FbTextView likeUserAge = (FbTextView) ViewBindings.findChildViewById(rootView, id);
            if (likeUserAge == null) {
                break missingId;
            }

            id = R.id.likeUserLikeInfo;
            FbTextView likeUserLikeInfo = (FbTextView) ViewBindings.findChildViewById(rootView, id);
            if (likeUserLikeInfo == null) {
                break missingId;
            }

            id = R.id.likeUserName;
            FbTextView likeUserName = (FbTextView) ViewBindings.findChildViewById(rootView, id);
            if (likeUserName == null) {
                break missingId;
            }

            id = R.id.userAddress;
            TextView userAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userAddress == null) {
                break missingId;
            }

            id = R.id.userAvatar;
            ImageFilterView userAvatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.useronline;
            RoundTextView useronline = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
            if (useronline == null) {
                break missingId;
            }

            id = R.id.ylBarrier;
            Barrier ylBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (ylBarrier == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown; the arguments follow the constructor's parameter
            // order.
            return new LikeUserItemBinding((ConstraintLayout) rootView, likeFlashChat, likeNew,
                    likeUserAge, likeUserLikeInfo, likeUserName, userAddress, userAvatar,
                    useronline);
        }
        // id still holds the value set just before the failed lookup, so the message names the
        // exact missing view, e.g. likeUserAge when likeFlashChat and likeNew were both found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
