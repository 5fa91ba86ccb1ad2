/*
 * Binds the evaluate alert dialog layout to typed final fields: a title, content text, cancel and
 * confirm texts, and a close icon. inflate builds the view tree from dialog_fbls_evaluate_alert
 * and passes it to bind. bind finds each child by ID in a fixed order and constructs the binding
 * only when all are present; otherwise it throws with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

import net.csdn.roundview.RoundImageView;

public final class DialogEvaluateAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDialogCancel;

  @NonNull
  public final TextView alertDialogConfirm;

  @NonNull
  public final TextView alertDialogContent;

  @NonNull
  public final TextView alertDialogTitle;

  @NonNull
  public final AppCompatImageView ivCloseEvaluate;

  public DialogEvaluateAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertDialogCancel, @NonNull TextView alertDialogConfirm,
      @NonNull TextView alertDialogContent, @NonNull TextView alertDialogTitle,
      @NonNull AppCompatImageView ivCloseEvaluate) {
    this.rootView = rootView;
    this.alertDialogCancel = alertDialogCancel;
    this.alertDialogConfirm = alertDialogConfirm;
    this.alertDialogContent = alertDialogContent;
    this.alertDialogTitle = alertDialogTitle;
    this.ivCloseEvaluate = ivCloseEvaluate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root has no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; the root is added to parent below only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_fbls_evaluate_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it still holds the ID of the view
    // that was absent.
    missingId: {
      id = R.id.alert_dialog_cancel;
      TextView alertDialogCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertDialogCancel == null) {
        break missingId;
      }

      id = R.id.alert_dialog_confirm;
      TextView alertDialogConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertDialogConfirm == null) {
        break missingId;
      }

      id = R.id.alert_dialog_content;
      TextView alertDialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertDialogContent == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title;
      TextView alertDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      // ivBg is a RoundImageView that must be present for bind to succeed, but it is not passed to
      // the constructor or kept in a field.
      id = R.id.ivBg;
      RoundImageView ivBg = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close_evaluate;
      AppCompatImageView ivCloseEvaluate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEvaluate == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout whose root is some other view type fails
      // here with ClassCastException.
      return new DialogEvaluateAlertBinding((ConstraintLayout) rootView, alertDialogCancel,
          alertDialogConfirm, alertDialogContent, alertDialogTitle, ivCloseEvaluate);
    }
    // getResourceName maps the failing ID to its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
