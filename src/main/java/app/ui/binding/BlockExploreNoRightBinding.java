/*
 * Binds the views of the layout itemview_fbls_block_explore_noright to typed fields, either by
 * inflating that layout or by checking a view tree built elsewhere. Both inflate overloads end in
 * bind, which looks up seven child ids in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. A binding is returned only when every id is found, and it keeps
 * the root plus the RecyclerView and the retry button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.FbTextView;

public final class BlockExploreNoRightBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot; bind casts the given view to this type.
     */
    public final ConstraintLayout rootView;

    public final RecyclerView freeMatchRv;

    public final FbTextView retryActionBtn;

    /**
     * Stores the given references without checking them; bind calls it only after each lookup
     * succeeded.
     */
    public BlockExploreNoRightBinding(ConstraintLayout rootView, RecyclerView freeMatchRv,
            FbTextView retryActionBtn) {
        this.rootView = rootView;
        this.freeMatchRv = freeMatchRv;
        this.retryActionBtn = retryActionBtn;
    }


    @NonNull
    public static BlockExploreNoRightBinding bind(@NonNull View rootView) {
        // Holds the id of the last checked child, reported if that child is missing
        int __rootId = R.id.exceptionDesc;
        TextView exceptionDesc = (TextView) ViewBindings.findChildViewById(rootView, __rootId);
        if (exceptionDesc != null) {
            __rootId = R.id.exceptionTitle;
            TextView exceptionTitle = (TextView) ViewBindings.findChildViewById(rootView, __rootId);
            if (exceptionTitle != null) {
                __rootId = R.id.freeMatchRv;
                RecyclerView freeMatchRv = (RecyclerView) ViewBindings.findChildViewById(rootView, __rootId);
                if (freeMatchRv != null) {
                    __rootId = R.id.freeMatchSv;
                    NestedScrollView freeMatchSv = (NestedScrollView) ViewBindings.findChildViewById(rootView, __rootId);
                    if (freeMatchSv != null) {
                        // The cast throws ClassCastException if the root is not a
                        // ConstraintLayout, and it runs only after the first four ids were found.
                        ConstraintLayout parent = (ConstraintLayout) rootView;

                        __rootId = R.id.maskView;
                        View maskView = ViewBindings.findChildViewById(rootView, __rootId);
                        if (maskView != null) {
                            __rootId = R.id.payTitle;
                            TextView payTitle = (TextView) ViewBindings.findChildViewById(rootView, __rootId);
                            if (payTitle != null) {
                                __rootId = R.id.retryActionBtn;
                                FbTextView retryActionBtn = (FbTextView) ViewBindings.findChildViewById(rootView, __rootId);
                                if (retryActionBtn != null) {
                                    return new BlockExploreNoRightBinding(parent, freeMatchRv,
                                         retryActionBtn);
                                }
                            }
                        }
                    }
                }
            }
        }

        // __rootId still holds the id that failed, so if exceptionDesc is found but exceptionTitle
        // is not, the message names exceptionTitle's resource.
        throw new NullPointerException("Missing required view with ID: "
             + rootView.getResources().getResourceName(__rootId));
    }



    @NonNull
    public static BlockExploreNoRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockExploreNoRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view, so attachToParent true needs a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.itemview_fbls_block_explore_noright, parent, false);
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
