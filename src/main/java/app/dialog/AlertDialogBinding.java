/*
 * Binds the children of the vertical common alert dialog layout to typed fields: cancel and close
 * controls, a rounded confirm button, content, subtitle, title and a divider. inflate creates
 * dialog_fbls_common_alert_vertical and passes it to bind. bind checks nine child ids in sequence
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find. Callers then read the public final fields directly.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ImageLoader.IdResources;
import app.res.ImageLoader.LayoutResources;

import androidx.viewbinding.ViewBindings;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundTextView;

public final class AlertDialogBinding implements ViewBinding {
  public final AppCompatTextView cancelButton;

  public final AppCompatImageView closeButton;

  public final RoundTextView confirmButton;

  public final TextView content;

  public final ImageView divider;

  public final ConstraintLayout rootView;

  public final TextView subtitle;

  public final TextView title;

  public AlertDialogBinding(
      ConstraintLayout rootView,
      AppCompatTextView cancelButton,
      AppCompatImageView closeButton,
      RoundTextView confirmButton,
      TextView content,
      TextView subtitle,
      TextView title,
      ImageView divider) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.subtitle = subtitle;
    this.title = title;
    this.divider = divider;
  }

  /**
   * Each child lookup is guarded the same way: a null result breaks out of the labeled block with
   * id still set to the id that failed. Order matters only for the message. If both title and
   * divider were absent, the exception names alert_dialog_title because it is checked first.
   */
  public static AlertDialogBinding bind(View rootView) {
    int id;
    // Leaving this block means the view with the current id is missing
    missing: {
      id = IdResources.alert_dialog_cancel;
      AppCompatTextView cancelButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missing;
      }
      id = IdResources.alert_dialog_close;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missing;
      }
      id = IdResources.alert_dialog_confirm;
      RoundTextView confirmButton = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missing;
      }
      id = IdResources.alert_dialog_content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missing;
      }
      // This inner root layout, and the ivBg image further down, must exist but are not kept in
      // the binding. Removing either from the layout makes bind throw.
      id = IdResources.alert_dialog_rootview;
      ConstraintLayout rootView2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missing;
      }
      id = IdResources.alert_dialog_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missing;
      }
      id = IdResources.alert_dialog_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missing;
      }
      id = IdResources.dividerView;
      ImageView divider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missing;
      }
      id = IdResources.ivBg;
      // Each lookup result is cast to its expected class. A view that has this id but another type
      // therefore throws ClassCastException rather than the missing-view exception.
      RoundImageView ivBG = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBG != null) {
        // The passed root itself becomes rootView, so it must be a ConstraintLayout. The
        // constructor takes subtitle and title before divider, which differs from the field
        // declaration order, so positional arguments must follow the constructor.
        return new AlertDialogBinding(
            (ConstraintLayout) rootView,
            cancelButton,
            closeButton,
            confirmButton,
            content,
            subtitle,
            title,
            divider);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching and is added to parent only when attachToParent is
   * true. A true flag with a null parent fails in addView. The one-argument overload passes null
   * and false.
   */
  public static AlertDialogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root =
        inflater.inflate(LayoutResources.dialog_fbls_common_alert_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the view handed to bind, the outer ConstraintLayout, not the inner
   * alert_dialog_rootview child.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
