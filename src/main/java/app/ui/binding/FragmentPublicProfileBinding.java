/*
 * Builds a typed holder for the public profile layout. inflate turns the layout resource into a
 * view tree, then bind looks up each required child by ID in a fixed order and stops at the first
 * one that is absent. When every lookup succeeds, ten of the found views are handed to the
 * constructor and kept as final fields. A missing view instead ends in a NullPointerException
 * naming its resource. getRoot returns the outermost ConstraintLayout, so a caller can place the
 * whole tree wherever it is displayed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.app.sytetix.widgets.FbInterestsView;
import com.app.sytetix.widgets.FbLabelTextView;
import com.app.sytetix.widgets.FbPhotoEditView;
import com.app.cryptosignal.R;

/**
 * An instance exists only after every required ID has resolved, which is why each field can be
 * marked NonNull.
 */
public final class FragmentPublicProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout bioLayout;

  @NonNull
  public final FbLabelTextView birthday;

  @NonNull
  public final TextView defaultTag;

  @NonNull
  public final FbLabelTextView gender;

  @NonNull
  public final FbInterestsView interests;

  @NonNull
  public final ConstraintLayout interestsLayout;

  @NonNull
  public final FbLabelTextView nickname;

  @NonNull
  public final FbPhotoEditView photos;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView signText;

  /**
   * The constructor only stores references and checks nothing, so a caller other than bind must
   * pass non-null views itself.
   */
  public FragmentPublicProfileBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bioLayout, @NonNull FbLabelTextView birthday,
      @NonNull FbLabelTextView gender, @NonNull FbInterestsView interests,
      @NonNull ConstraintLayout interestsLayout, @NonNull FbLabelTextView nickname,
      @NonNull FbPhotoEditView photos, @NonNull TextView defaultTag, @NonNull TextView signText) {
    this.rootLayout = rootLayout;
    this.bioLayout = bioLayout;
    this.birthday = birthday;
    this.gender = gender;
    this.interests = interests;
    this.interestsLayout = interestsLayout;
    this.nickname = nickname;
    this.photos = photos;
    this.defaultTag = defaultTag;
    this.signText = signText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the view that was passed to bind and cast there, not a child found by ID.
    return rootLayout;
  }

  @NonNull
  public static FragmentPublicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree is not attached and gets no layout parameters from a
    // parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so the parent only supplies layout parameters;
    // attaching, when asked for, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_fbls_public_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the tree has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPublicProfileBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so when a check breaks out, the code after the
    // block can name the view that was absent.
    int id;
    // Every null check breaks out of this labeled block; the return at its end is the only way to
    // succeed.
    missingId: {
      id = R.id.infoBg;
      // findChildViewById searches beneath rootView. A view of the wrong class fails the cast with
      // ClassCastException instead of the missing-view exception.
      LinearLayoutCompat infoBg = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (infoBg == null) {
        break missingId;
      }

      id = R.id.iv_bio_arrow;
      AppCompatImageView ivBioArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBioArrow == null) {
        break missingId;
      }

      id = R.id.iv_tag_arrow;
      AppCompatImageView ivTagArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTagArrow == null) {
        break missingId;
      }

      id = R.id.llBio;
      ConstraintLayout bioLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bioLayout == null) {
        break missingId;
      }

      id = R.id.profile_edit_birthday;
      FbLabelTextView birthday = (FbLabelTextView) ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.profile_edit_gender;
      FbLabelTextView gender = (FbLabelTextView) ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      // This label, like infoBg, both arrows, the interests label and the sign title, must exist
      // but is dropped after its check.
      id = R.id.profile_edit_info_label;
      TextView profileEditInfoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoLabel == null) {
        break missingId;
      }

      id = R.id.profile_edit_interests;
      FbInterestsView interests = (FbInterestsView) ViewBindings.findChildViewById(rootView, id);
      if (interests == null) {
        break missingId;
      }

      id = R.id.profile_edit_interests_label;
      TextView profileEditInterestsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileEditInterestsLabel == null) {
        break missingId;
      }

      id = R.id.profile_edit_interests_layout;
      ConstraintLayout interestsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (interestsLayout == null) {
        break missingId;
      }

      id = R.id.profile_edit_nickname;
      FbLabelTextView nickname = (FbLabelTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.profile_edit_photos;
      FbPhotoEditView photos = (FbPhotoEditView) ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.profile_tag_default;
      TextView defaultTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultTag == null) {
        break missingId;
      }

      id = R.id.sign_text_content;
      TextView signText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.sign_text_title;
      TextView signTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signTextTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a root of another type fails after all
      // children were found.
      return new FragmentPublicProfileBinding((ConstraintLayout) rootView, bioLayout, birthday,
          gender, interests, interestsLayout, nickname, photos, defaultTag, signText);
    }
    // getResourceName gives the full package, type and entry name of the ID that failed. For
    // example, if llBio is absent, the message names the llBio entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller handling a broken layout must catch NullPointerException, since that is what a
    // missing view raises here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
