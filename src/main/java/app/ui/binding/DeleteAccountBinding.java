/*
 * Turns the delete-account layout, R.layout.content_fbls_delete_account, into a typed holder of
 * its views. inflate builds the view tree and hands it to bind, which looks up each required child
 * by ID and either constructs the binding or throws an exception naming the first absent view. The
 * seven final fields are set once in the constructor and point into the tree that getRoot returns,
 * so callers read widgets from these fields instead of searching by ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;

public final class DeleteAccountBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatEditText reasonsEditText;

    @NonNull
    public final Group reasonsGroup;

    @NonNull
    public final AppCompatImageView leftBackButton;

    @NonNull
    public final RecyclerView reasonsRecyclerView;

    @NonNull
    public final AppCompatTextView reasonsCountText;

    @NonNull
    public final SUFbProgressButton submitButton;

    public DeleteAccountBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatEditText reasonsEditText, @NonNull Group reasonsGroup, @NonNull AppCompatImageView leftBackButton, @NonNull RecyclerView reasonsRecyclerView, @NonNull AppCompatTextView reasonsCountText, @NonNull SUFbProgressButton submitButton) {
        this.rootLayout = rootLayout;
        this.reasonsEditText = reasonsEditText;
        this.reasonsGroup = reasonsGroup;
        this.leftBackButton = leftBackButton;
        this.reasonsRecyclerView = reasonsRecyclerView;
        this.reasonsCountText = reasonsCountText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This is the same ConstraintLayout that bind cast from rootView, so adding it to a
        // container brings every bound child with it.
        return rootLayout;
    }

    @NonNull
    public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the tree is built without a parent's layout params and stays
        // detached; the caller places getRoot into a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so that its layout params are generated for
        // the new root, while attaching is left to the addView below; when attachToParent is false
        // the tree stays detached but is still sized for that parent.
        View root = inflater.inflate(R.layout.content_fbls_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteAccountBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // The labeled block lets every failed lookup break to one shared error path. Because id is
        // assigned before each search, it always holds the ID of the lookup that just failed. For
        // example, if tvTitle is absent, the nine earlier lookups succeed, the search stops with
        // id equal to R.id.tvTitle, viewReason is never checked, and the message names tvTitle.
        missingId: {
            // deleteAccountTips, reasonScrollView, topBg, tvTitle and viewReason are checked for
            // presence but not kept in fields; if any one of them is missing, bind still throws.
            id = R.id.deleteAccountTips;
            AppCompatTextView deleteAccountTips = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountTips == null) {
                break missingId;
            }

            id = R.id.etDeleteReasons;
            AppCompatEditText reasonsEditText = ViewBindings.findChildViewById(rootView, id);
            if (reasonsEditText == null) {
                break missingId;
            }

            id = R.id.groupEtReasons;
            Group reasonsGroup = ViewBindings.findChildViewById(rootView, id);
            if (reasonsGroup == null) {
                break missingId;
            }

            id = R.id.leftBack;
            AppCompatImageView leftBackButton = ViewBindings.findChildViewById(rootView, id);
            if (leftBackButton == null) {
                break missingId;
            }

            id = R.id.reasonScrollView;
            NestedScrollView reasonScrollView = ViewBindings.findChildViewById(rootView, id);
            if (reasonScrollView == null) {
                break missingId;
            }

            id = R.id.rvDeleteReasons;
            RecyclerView reasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (reasonsRecyclerView == null) {
                break missingId;
            }

            id = R.id.topBg;
            AppCompatImageView topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.tvReasonsNum;
            AppCompatTextView reasonsCountText = ViewBindings.findChildViewById(rootView, id);
            if (reasonsCountText == null) {
                break missingId;
            }

            id = R.id.tvSubmitReasons;
            SUFbProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewReason;
            View viewReason = ViewBindings.findChildViewById(rootView, id);
            if (viewReason == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view. The cast requires the layout's
            // root to be a ConstraintLayout and throws ClassCastException otherwise.
            return new DeleteAccountBinding((ConstraintLayout) rootView, reasonsEditText,
                    reasonsGroup, leftBackButton, reasonsRecyclerView, reasonsCountText,
                    submitButton);
        }
        // getResourceName returns the full package:type/entry name, so the message shows a
        // readable ID instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
