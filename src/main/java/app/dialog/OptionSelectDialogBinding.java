/*
 * Binds the option-select dialog layout and exposes its close text view and the linear layout that
 * holds the content. inflate loads the layout resource and calls bind. bind requires both
 * children, checks the close button before the content layout, and throws naming whichever is
 * missing first.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ImageLoader.IdResources;
import app.res.ImageLoader.LayoutResources;

import androidx.viewbinding.ViewBindings;

public final class OptionSelectDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  public OptionSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeButton, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself rather than the
    // parent, which is what bind expects. When attachToParent is true, the view is added
    // explicitly and parent must be non-null.
    View root = inflater.inflate(LayoutResources.dialog_fbls_optionselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionSelectDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out jumps to the throw with id still holding the ID being looked up. If both
    // children are absent, only id_dialog_close is reported.
    missingId: {
      id = IdResources.id_dialog_close;
      TextView closeButton = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = IdResources.ll_content;
      LinearLayout contentLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new OptionSelectDialogBinding((ConstraintLayout) rootView, closeButton, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
