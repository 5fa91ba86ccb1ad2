/*
 * Gives typed access to the views of the birthday profile layout. Both inflate overloads build the
 * view tree and pass it to bind, which checks that every required child exists. bind reports the
 * first missing id as a NullPointerException; otherwise it wraps the root and three children in
 * the holder. getRoot returns the root ConstraintLayout for the caller to attach or show.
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

import net.csdn.roundview.RoundTextView;

public final class ProfileBirthdayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RoundTextView ageText;

  @NonNull
  public final SUFbProgressButton continueButton;

  public ProfileBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logoImage, @NonNull RoundTextView ageText,
      @NonNull SUFbProgressButton continueButton) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.ageText = ageText;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_fbls_profile_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id naming the view it sought, so checks later in the
    // order are skipped and only the first absent child is reported.
    missingId: {
      id = R.id.birthday_logo;
      // The birthday logo must be present, but it is only checked and is not passed to the
      // constructor.
      AppCompatImageView birthdayLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.birthday_logo);
      if (birthdayLogo == null) {
        break missingId;
      }

      // The root is cast once here; a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.leftBack;
      AppCompatImageView leftBackImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.leftBack);
      if (leftBackImage == null) {
        break missingId;
      }

      id = R.id.profile_age;
      RoundTextView ageText = (RoundTextView) ViewBindings.findChildViewById(rootView, R.id.profile_age);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.profile_birthday_continue;
      SUFbProgressButton continueButton = (SUFbProgressButton) ViewBindings.findChildViewById(rootView, R.id.profile_birthday_continue);
      if (continueButton == null) {
        break missingId;
      }

      // topBg is required like the others but, like the logo, is not kept in a field.
      id = R.id.topBg;
      AppCompatImageView topBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.topBg);
      if (topBg == null) {
        break missingId;
      }

      return new ProfileBirthdayBinding(contentLayout, leftBackImage, ageText,
          continueButton);
    }
    // The resource name gives a readable package:type/name form of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
