/*
 * Gives typed access to the privacy dialog layout's root and continue button. The inflate
 * overloads inflate the layout and hand it to bind. bind checks that three required children exist
 * before building the binding, and otherwise throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;

import net.csdn.roundview.RoundConstraintLayout;

public final class DialogFblsPrivacyBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootLayout;

  @NonNull
  public final SUFbProgressButton continueButton;

  public DialogFblsPrivacyBinding(@NonNull RoundConstraintLayout rootLayout,
      @NonNull SUFbProgressButton continueButton) {
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFblsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFblsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only supplies LayoutParams, and the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fbls_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFblsPrivacyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // incognitoTopLine and llContent are looked up only to confirm the layout has them and are not
    // kept, so the binding exposes just the root and continueButton. A layout lacking llContent
    // still throws, naming llContent.
    missingId: {
      id = R.id.Continue;
      SUFbProgressButton continueButton = (SUFbProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.incognitoTopLine;
      AppCompatImageView incognitoTopLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (incognitoTopLine == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or this cast throws ClassCastException after all
      // three lookups pass.
      return new DialogFblsPrivacyBinding((RoundConstraintLayout) rootView, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
