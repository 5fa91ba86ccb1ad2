/*
 * Wraps a row layout that holds a list and photo text, so callers get typed views without looking
 * them up by id. inflate builds the layout from its resource and hands it to bind. bind checks
 * four child ids in a fixed order and throws naming the first one that is absent. Only the root,
 * the list and one text view are kept as fields. The constructor does no checks, so only bind
 * guarantees that the fields are non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

public final class EditPrivateItemBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView privateChildList;

    public final AppCompatTextView photoInletText;

    public EditPrivateItemBinding(ConstraintLayout rootLayout,
            RecyclerView privateChildList, AppCompatTextView photoInletText) {
        this.rootLayout = rootLayout;
        this.privateChildList = privateChildList;
        this.photoInletText = photoInletText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent, so the root gets no parent-derived layout params and is left
     * unattached.
     */
    public static EditPrivateItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditPrivateItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand, so the parent still
        // supplies layout params; with attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.itemview_fbls_edit_private, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditPrivateItemBinding bind(View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.privateChildRv;
            RecyclerView privateChildRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (privateChildRv == null) {
                break missingId;
            }

            // tvDesires must exist, but it is only checked and never stored.
            id = R.id.tvDesires;
            AppCompatTextView tvDesires = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesires == null) {
                break missingId;
            }

            id = R.id.tvPhotoInlet;
            AppCompatTextView tvPhotoInlet = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoInlet == null) {
                break missingId;
            }

            id = R.id.tvPhotoTitle;
            AppCompatTextView tvPhotoTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here, after all four lookups have succeeded.
            return new EditPrivateItemBinding((ConstraintLayout) rootView, privateChildRv,
                    tvPhotoInlet);
        }
        // The lookups run in order, so a layout lacking both tvDesires and tvPhotoTitle reports
        // only the package-qualified id name of tvDesires.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
