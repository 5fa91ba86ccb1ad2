/*
 * Gives typed, final access to the views of the profile gender layout. Callers either inflate that
 * layout through inflate, which hands the new view tree to bind, or pass an already inflated tree
 * to bind directly. bind looks up each required child by ID and only then calls the constructor,
 * so every field is non-null once a binding exists. getRoot returns the same ConstraintLayout that
 * bind received.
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

import com.app.sytetix.widgets.FbGenderSelector;
import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;

public final class ContentProfileGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leftBack;

  @NonNull
  public final FbGenderSelector profileGenderSelector;

  @NonNull
  public final SUFbProgressButton profileSexContinue;

  @NonNull
  public final FbGenderSelector profileSexSelector;

  public ContentProfileGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftBack, @NonNull FbGenderSelector profileGenderSelector,
      @NonNull SUFbProgressButton profileSexContinue,
      @NonNull FbGenderSelector profileSexSelector) {
    this.rootView = rootView;
    this.leftBack = leftBack;
    this.profileGenderSelector = profileGenderSelector;
    this.profileSexContinue = profileSexContinue;
    this.profileSexSelector = profileSexSelector;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout parameters from
    // a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when the caller asked to attach; parent is
    // still given so the root receives layout parameters that fit it, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.content_fbls_profile_gender, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileGenderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view, in the order listed here, that was not found.
    missingId: {
      // gender_title, sex_title and topBg must exist for binding to succeed, yet no field keeps
      // them.
      id = R.id.gender_title;
      AppCompatImageView genderTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.leftBack;
      AppCompatImageView leftBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.profile_gender_selector;
      FbGenderSelector profileGenderSelector = (FbGenderSelector) ViewBindings.findChildViewById(rootView, id);
      if (profileGenderSelector == null) {
        break missingId;
      }

      id = R.id.profile_sex_continue;
      SUFbProgressButton profileSexContinue = (SUFbProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (profileSexContinue == null) {
        break missingId;
      }

      id = R.id.profile_sex_selector;
      FbGenderSelector profileSexSelector = (FbGenderSelector) ViewBindings.findChildViewById(rootView, id);
      if (profileSexSelector == null) {
        break missingId;
      }

      id = R.id.sex_title;
      AppCompatImageView sexTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sexTitle == null) {
        break missingId;
      }

      id = R.id.topBg;
      AppCompatImageView topBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ContentProfileGenderBinding((ConstraintLayout) rootView, leftBack,
          profileGenderSelector, profileSexContinue, profileSexSelector);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
