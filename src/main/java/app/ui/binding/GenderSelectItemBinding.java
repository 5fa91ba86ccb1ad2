/*
 * Binds a row of three RoundTextView choices under a LinearLayout root. bind looks up the ids one,
 * three and two, in that order, and throws with the first missing id. Otherwise it passes the
 * three views to the constructor, which stores each one in a public final field. inflate always
 * goes through bind, so inflated bindings have all three buttons.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

import net.csdn.roundview.RoundTextView;

public final class GenderSelectItemBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RoundTextView genderOneButton;

    public final RoundTextView genderThreeButton;

    public final RoundTextView genderTwoButton;

    /**
     * Parameter order is one, three, two, not one, two, three; all three share one type, so
     * swapped arguments compile and bind the wrong buttons.
     */
    public GenderSelectItemBinding(LinearLayout rootLayout,
            RoundTextView genderOneButton, RoundTextView genderThreeButton,
            RoundTextView genderTwoButton) {
        this.rootLayout = rootLayout;
        this.genderOneButton = genderOneButton;
        this.genderThreeButton = genderThreeButton;
        this.genderTwoButton = genderTwoButton;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so no parent layout params apply and the row is left unattached.
     */
    public static GenderSelectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GenderSelectItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is deferred to addView so the parent still supplies layout params; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_fbls_gender_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GenderSelectItemBinding bind(View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.gender_select_one;
            RoundTextView genderOneButton = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
            if (genderOneButton == null) {
                break missingId;
            }

            id = R.id.gender_select_three;
            RoundTextView genderThreeButton = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
            if (genderThreeButton == null) {
                break missingId;
            }

            id = R.id.gender_select_two;
            RoundTextView genderTwoButton = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
            if (genderTwoButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new GenderSelectItemBinding((LinearLayout) rootView, genderOneButton,
                    genderThreeButton, genderTwoButton);
        }
        // If gender_select_three and gender_select_two are both absent, the message names
        // gender_select_three, because it is checked first.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
