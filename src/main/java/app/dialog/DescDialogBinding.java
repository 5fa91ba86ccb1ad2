/*
 * Binds the common description dialog layout, whose ConstraintLayout root holds a close image plus
 * title and content text views. inflate loads the layout and delegates to bind. bind checks that
 * all three children exist before building the binding; otherwise it throws and names the first
 * missing ID.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ImageLoader.IdResources;
import app.res.ImageLoader.LayoutResources;

import androidx.viewbinding.ViewBindings;

public final class DescDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descContent;

  @NonNull
  public final TextView descTitle;

  public DescDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView descDialogClose,
      @NonNull TextView descContent, @NonNull TextView descTitle) {
    this.rootView = rootView;
    this.descContent = descContent;
    this.descTitle = descTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards still gives the root the
    // parent's layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutResources.dialog_fbls_common_descr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break leaves the block with id still set to the lookup that failed, which skips the
    // return. For example, if only the title is missing, id holds desc_dialog_title when the
    // message below is built.
    missingId: {
      id = IdResources.desc_dialog_close;
      ImageView descDialogClose = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (descDialogClose == null) {
        break missingId;
      }

      id = IdResources.desc_dialog_content;
      TextView descContent = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (descContent == null) {
        break missingId;
      }

      id = IdResources.desc_dialog_title;
      TextView descTitle = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new DescDialogBinding((ConstraintLayout) rootView, descDialogClose, descContent,
          descTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
