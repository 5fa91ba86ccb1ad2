/*
 * View binding for the pay-cancel dialog. inflate builds the view tree and looks up the three text
 * views by id, and getRoot returns the root LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

/**
 * Binds dialog_fbls_pay_cancel_buy: the "save up to" text and its continue and close buttons.
 */
public final class PayCancelBuyBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView saveTextView;
    public final TextView closeView;
    public final TextView confirmView;

    public PayCancelBuyBinding(LinearLayout rootLayout, TextView saveTextView, TextView closeView, TextView confirmView) {
        this.rootLayout = rootLayout;
        this.saveTextView = saveTextView;
        this.closeView = closeView;
        this.confirmView = confirmView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static PayCancelBuyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the root by hand, so the binding always
        // holds the inflated layout and not parent. parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.dialog_fbls_pay_cancel_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findChildViewById gives null for an id that is not in the layout, and the constructor
        // stores it as is. The cast expects a LinearLayout as the layout's top element.
        return new PayCancelBuyBinding((LinearLayout) root,
                (TextView) ViewBindings.findChildViewById(root, R.id.payCancelSaveText),
                (TextView) ViewBindings.findChildViewById(root, R.id.payCancelClose),
                (TextView) ViewBindings.findChildViewById(root, R.id.payCancelConfirm));
    }
}
