/*
 * Wraps the item_fbls_icon_progress_button layout as typed non-null fields: a ConstraintLayout
 * root, a ProgressBar, a text view and an ImageView. Both inflate overloads end in bind, which can
 * also be called on a view that is already inflated; bind looks up each child by id and builds the
 * binding only when all of them are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

/**
 * A view binding class for the layout file R.layout.item_fbls_icon_progress_button
 */
public final class IconProgressButtonBinding implements ViewBinding {
  /**
   * The root view of this view binding class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Returns the root view.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * This is the same object as rootView, because bind casts the root view and passes it for both
   * fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final ImageView progressIcon;

  public IconProgressButtonBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout container,
                                   @NonNull ProgressBar progressButtonLoading,
                                   @NonNull AppCompatTextView progressButtonText,
                                   @NonNull ImageView progressIcon) {
    this.rootView = rootView;
    this.container = container;
    this.loadingBar = progressButtonLoading;
    this.buttonText = progressButtonText;
    this.progressIcon = progressIcon;
  }

  @NonNull
  public static IconProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, and attachToRoot false makes the
    // call return the layout root; attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_fbls_icon_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    // The root itself is the container, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any lookup.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id always holds the id currently being looked up, so when a nested check fails it names the
    // first missing view; e.g. if the loading bar is found but the text is not, id is
    // R.id.progress_button_text.
    id = R.id.progress_button_loading;
    ProgressBar progressButtonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_button_loading);
    if (progressButtonLoading != null) {
      id = R.id.progress_button_text;
      AppCompatTextView progressButtonText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.progress_button_text);
      if (progressButtonText != null) {
        id = R.id.progress_icon;
        ImageView progressIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.progress_icon);
        if (progressIcon != null) {
          return new IconProgressButtonBinding((ConstraintLayout) rootView, container,
              progressButtonLoading, progressButtonText, progressIcon);
        }
      }
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
