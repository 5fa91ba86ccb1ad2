/*
 * Gives typed access to the cancel, confirm and content text views of the update alert dialog
 * layout. Inflation builds the layout and hands it to bind, which requires eight child ids to
 * resolve and throws a NullPointerException naming the first absent one. Those eight include an
 * inner container, a subtitle, a title, a divider and a RoundImageView background. Only the three
 * text views and the root end up in the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

import net.csdn.roundview.RoundImageView;

public final class UpdateAlertDialogBinding implements ViewBinding{
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contentText;

  /**
   * Argument order matches the field order and the call made in bind.
   */
  public UpdateAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout parameters; the view is attached by hand below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fbls_update_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id unchanged and skips the return; e.g. if the divider is
    // missing, id is R.id.dividerView and the message names it. The order of checks decides which
    // id is reported when several are absent.
    missingId: {
      id = R.id.alert_dialog_cancel;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.alert_dialog_confirm;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.alert_dialog_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.alert_dialog_rootview;
      // This container is searched for below the root, not matched against the root itself, and
      // must exist apart from the root view the binding holds.
      ConstraintLayout alertDialogRootview = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);
      if (alertDialogRootview == null) {
        break missingId;
      }

      id = R.id.alert_dialog_subtitle;
      TextView alertDialogSubtitle = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (alertDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title;
      TextView alertDialogTitle = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      id = R.id.dividerView;
      ImageView dividerView = (ImageView) ViewBindings.findChildViewById(rootView,id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      RoundImageView ivBg = (RoundImageView) ViewBindings.findChildViewById(rootView,id);
      if (ivBg == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws a ClassCastException.
      return new UpdateAlertDialogBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
