/*
 * Binds a payment-success dialog layout whose root is a ConstraintLayout and exposes the confirm
 * and content text views. bind requires six children, checked in order: confirm, content, title,
 * ivDesc, llContent, payTopGradientBg. It throws naming the first one that is missing. The title,
 * image, container and gradient background are verified but not stored. Only bind and inflate give
 * a checked binding; the public constructor accepts its arguments as given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

import net.csdn.roundview.RoundImageView;

public final class PayDialogSuccessBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView confirmButton;

    public final AppCompatTextView contentText;

    public PayDialogSuccessBinding(ConstraintLayout rootLayout,
            AppCompatTextView confirmButton, AppCompatTextView contentText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Uses a null parent, so the root keeps no parent-derived layout params and stays unattached
     * until the caller places it.
     */
    public static PayDialogSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PayDialogSuccessBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does it below when asked, so a null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_fbls_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayDialogSuccessBinding bind(View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.alert_dialog_confirm;
            // A view found under this id but not an AppCompatTextView throws ClassCastException
            // rather than the missing-view error.
            AppCompatTextView confirmButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.alert_dialog_content;
            AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The title must be present, yet the binding has no field for it, so callers who need
            // it must look it up from getRoot.
            id = R.id.alert_dialog_title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ivDesc;
            AppCompatImageView ivDesc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDesc == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayoutCompat llContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.payTopGradientBg;
            // The gradient background must be a RoundImageView; another class under this id fails
            // the cast.
            RoundImageView payTopGradientBg = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (payTopGradientBg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast runs only after all six children were
            // found.
            return new PayDialogSuccessBinding((ConstraintLayout) rootView, confirmButton,
                    contentText);
        }
        // With both alert_dialog_title and llContent absent, only the package-qualified name of
        // alert_dialog_title is reported.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
