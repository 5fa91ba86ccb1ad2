/*
 * Exposes the login screen's email and Google buttons, logo and rule text as typed fields over an
 * inflated layout. inflate builds the view tree from content_fbls_login and delegates to bind.
 * bind checks seven child ids in a fixed order before constructing the binding, so a layout
 * missing any of them cannot produce a LoginBinding. getRoot returns the ConstraintLayout root
 * that the fields hang under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.app.sytetix.widgets.FbIconProgressButton;
import com.app.cryptosignal.R;

public final class LoginBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FbIconProgressButton loginEmail;

  public final FbIconProgressButton loginGoogle;

  public final AppCompatImageView loginLogo;

  public final TextView loginRule;

  /**
   * The constructor does no null checks, so only instances built through bind are sure to hold
   * non-null fields.
   */
  public LoginBinding(ConstraintLayout rootView, FbIconProgressButton loginEmail,
      FbIconProgressButton loginGoogle, AppCompatImageView loginLogo, TextView loginRule) {
    this.rootView = rootView;
    this.loginEmail = loginEmail;
    this.loginGoogle = loginGoogle;
    this.loginLogo = loginLogo;
    this.loginRule = loginRule;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, which keeps the parent's layout
    // params. The optional addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_fbls_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginBinding bind(View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // The last three lookups, topBg, topBgImage and vWhiteMaskView, are only checked and not
    // stored. Removing any of them from the layout still makes bind throw. If both loginEmail and
    // login_google are missing, the message names loginEmail because it is checked first.
    missingId: {
      id = R.id.loginEmail;
      FbIconProgressButton loginEmail = (FbIconProgressButton) ViewBindings.findChildViewById(rootView, R.id.loginEmail);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_google;
      FbIconProgressButton loginGoogle = (FbIconProgressButton) ViewBindings.findChildViewById(rootView, R.id.login_google);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.login_logo;
      AppCompatImageView loginLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.login_logo);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_rule;
      TextView loginRule = (TextView) ViewBindings.findChildViewById(rootView, R.id.login_rule);
      if (loginRule == null) {
        break missingId;
      }

      id = R.id.topBg;
      AppCompatImageView topBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.topBg);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topBgImage;
      AppCompatImageView topBgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.topBgImage);
      if (topBgImage == null) {
        break missingId;
      }

      id = R.id.vWhiteMaskView;
      ImageView vWhiteMaskView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vWhiteMaskView);
      if (vWhiteMaskView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new LoginBinding((ConstraintLayout) rootView, loginEmail, loginGoogle, loginLogo,
          loginRule);
    }
    // The resource name of the last id assigned before the break becomes the message, for example
    // one ending in id/topBg when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
