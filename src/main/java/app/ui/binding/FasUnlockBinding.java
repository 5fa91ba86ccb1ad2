/*
 * Binds an unlock card whose root is a RoundLinearLayout and exposes the root, a button text and
 * an image. bind requires five children in the order checkBtn, ivMsg, rlImage, tvDesc, tvTitle. It
 * throws naming the first one that is missing. rlImage, tvDesc and tvTitle are checked only for
 * presence and are not kept. The one-argument inflate uses no parent; the three-argument form can
 * attach to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

import net.csdn.roundview.RoundLinearLayout;

public final class FasUnlockBinding implements ViewBinding {

    public final RoundLinearLayout rootLayout;

    public final TextView checkBtn;

    public final ImageFilterView ivMsg;

    public FasUnlockBinding(RoundLinearLayout rootLayout,
            TextView checkBtn, ImageFilterView ivMsg) {
        this.rootLayout = rootLayout;
        this.checkBtn = checkBtn;
        this.ivMsg = ivMsg;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * A null parent means no parent-derived layout params and no attachment.
     */
    public static FasUnlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FasUnlockBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is done by addView below, not by the inflater, so the parent still shapes layout
        // params; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.view_fbls_fas_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FasUnlockBinding bind(View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.checkBtn;
            // A view found under this id but of another class throws ClassCastException instead of
            // the missing-view error.
            TextView checkBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkBtn == null) {
                break missingId;
            }

            id = R.id.ivMsg;
            ImageFilterView ivMsg = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }

            id = R.id.rlImage;
            RelativeLayout rlImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RoundLinearLayout, or the cast throws after all five children
            // were found.
            return new FasUnlockBinding((RoundLinearLayout) rootView, checkBtn, ivMsg);
        }
        // For example, a layout without ivMsg and tvTitle reports ivMsg, since checking stops at
        // the first gap.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
