/*
 * Wraps the views of the content_fbls_reg layout so callers reach the email and password text
 * views, the action button, the back and logo images and the two layouts through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, and bind can also be called on
 * a root that is already inflated. bind resolves every required child before it calls the
 * constructor, so on that path the constructor only receives non-null views. A missing child
 * aborts with an exception that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;
import com.dalravia.lib.common.views.FbLangTextView;

public final class EmailLoginViewBinding implements ViewBinding {
  /**
   * Same object as rootLayout: both come from casting the inflated root, and getRoot returns this
   * one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FbLangTextView edViewEmail;

  @NonNull
  public final FbLangTextView edViewPwd;

  @NonNull
  public final SUFbProgressButton emailActionBtn;

  @NonNull
  public final ConstraintLayout emailLoginRootView;

  @NonNull
  public final AppCompatImageView leftBack;

  @NonNull
  public final AppCompatImageView loginLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  public EmailLoginViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FbLangTextView edViewEmail, @NonNull FbLangTextView edViewPwd,
      @NonNull SUFbProgressButton emailActionBtn, @NonNull ConstraintLayout emailLoginRootView,
      @NonNull AppCompatImageView leftBack, @NonNull AppCompatImageView loginLogo,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.edViewEmail = edViewEmail;
    this.edViewPwd = edViewPwd;
    this.emailActionBtn = emailActionBtn;
    this.emailLoginRootView = emailLoginRootView;
    this.leftBack = leftBack;
    this.loginLogo = loginLogo;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because with attach true the inflater returns the parent instead
    // of the inflated view, and bind needs the layout's own root. Passing parent still lets the
    // inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.content_fbls_reg, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller that asks to attach must pass a
      // non-null parent; a null one fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailLoginViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.edViewEmail;
      FbLangTextView edViewEmail = (FbLangTextView) ViewBindings.findChildViewById(rootView, R.id.edViewEmail);
      // Example: if both text views are found but emailActionBtn is not, the block is left with id
      // still set to R.id.emailActionBtn, and the exception names that view.
      if (edViewEmail == null) {
        break missingId;
      }

      id = R.id.edViewPwd;
      FbLangTextView edViewPwd = (FbLangTextView) ViewBindings.findChildViewById(rootView, R.id.edViewPwd);
      if (edViewPwd == null) {
        break missingId;
      }

      id = R.id.emailActionBtn;
      SUFbProgressButton emailActionBtn = (SUFbProgressButton) ViewBindings.findChildViewById(rootView, R.id.emailActionBtn);
      if (emailActionBtn == null) {
        break missingId;
      }

      id = R.id.emailLoginRootView;
      ConstraintLayout emailLoginRootView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.emailLoginRootView);
      if (emailLoginRootView == null) {
        break missingId;
      }

      id = R.id.leftBack;
      AppCompatImageView leftBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.leftBack);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.login_logo;
      AppCompatImageView loginLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.login_logo);
      if (loginLogo == null) {
        break missingId;
      }

      // The root is reused as rootLayout without a lookup, and this cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // topBg must be present for binding to succeed, yet it is not stored in any field.
      id = R.id.topBg;
      AppCompatImageView topBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.topBg);
      if (topBg == null) {
        break missingId;
      }

      return new EmailLoginViewBinding((ConstraintLayout) rootView, edViewEmail, edViewPwd,
          emailActionBtn, emailLoginRootView, leftBack, loginLogo, rootLayout);
    }
    // id still holds the ID assigned just before the failed lookup, and getResourceName turns it
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
