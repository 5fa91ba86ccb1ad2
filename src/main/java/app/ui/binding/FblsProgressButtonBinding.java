/*
 * Holds references to the item_fbls_progress_button layout's root, its progress bar and its text,
 * built by inflating and then binding. bind treats the root itself as the container, so rootView
 * and container end up as the same LinearLayout. It throws naming the first of the two child ids
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

/**
 * ClassName:FblsProgressButtonBinding
 */
public final class FblsProgressButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView progressText;

    public FblsProgressButtonBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView progressText) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FblsProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FblsProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attachToParent true
        // with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_fbls_progress_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FblsProgressButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when both children exist.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.progress_button_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progress_button_text;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            // The same object fills both rootView and container, so either field reaches the
            // layout's outer LinearLayout.
            return new FblsProgressButtonBinding(container, container, progressBar,
                    progressText);
        }
        // id still holds whichever of the two child ids was looked up last, which is the one found
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
