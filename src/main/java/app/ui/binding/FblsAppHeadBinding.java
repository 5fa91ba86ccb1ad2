/*
 * Inflates or wraps the content_fbls_app_head layout and exposes its continue button, back image,
 * right-hand text, six photo slots (each with a delete image and a video-type image) and a
 * progress container as final fields. Both inflate overloads end in bind. bind looks up every
 * required id in a fixed order and calls the constructor only once all lookups succeed, so a
 * binding built there never holds a null view. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id by its resource name. The binding keeps no
 * other state, and getRoot returns the same ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come from the constructor, which bind calls at its end. Every field is final and set
 * once, so the views a binding refers to stay fixed for its lifetime.
 */
public final class FblsAppHeadBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other type fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SUFbProgressButton addHeadContinue;

  @NonNull
  public final AppCompatImageView leftBack;

  @NonNull
  public final TextView rightText;

  /**
   * Photo slot n, for n from 1 to 6, is filled from ids profile_photos_imageN and
   * profile_photos_imageN_delete. Field names and ids differ, so search the layout by id when
   * editing.
   */
  @NonNull
  public final AppCompatImageView profilePhoto1;

  @NonNull
  public final AppCompatImageView profilePhoto1Delete;

  @NonNull
  public final AppCompatImageView profilePhoto2;

  @NonNull
  public final AppCompatImageView profilePhoto2Delete;

  @NonNull
  public final AppCompatImageView profilePhoto3;

  @NonNull
  public final AppCompatImageView profilePhoto3Delete;

  @NonNull
  public final AppCompatImageView profilePhoto4;

  @NonNull
  public final AppCompatImageView profilePhoto4Delete;

  @NonNull
  public final AppCompatImageView profilePhoto5;

  @NonNull
  public final AppCompatImageView profilePhoto5Delete;

  @NonNull
  public final AppCompatImageView profilePhoto6;

  @NonNull
  public final AppCompatImageView profilePhoto6Delete;

  /**
   * Cast to LinearLayout in bind, so the layout must declare profile_photos_progress on a
   * LinearLayout or a subclass of it, or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout profilePhotoProgress;

  /**
   * videoTypeN comes from id profile_type_videoN, not from an id matching the field name. Renaming
   * a field does not change which view it binds.
   */
  @NonNull
  public final AppCompatImageView videoType1;

  @NonNull
  public final AppCompatImageView videoType2;

  @NonNull
  public final AppCompatImageView videoType3;

  @NonNull
  public final AppCompatImageView videoType4;

  @NonNull
  public final AppCompatImageView videoType5;

  @NonNull
  public final AppCompatImageView videoType6;

  /**
   * Stores each view as given, with no checks. bind is the path that guarantees non-null
   * arguments, so a direct caller takes on that duty. The parameter order must match the argument
   * order in bind's final call.
   */
  public FblsAppHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SUFbProgressButton addHeadContinue, @NonNull AppCompatImageView leftBack,
      @NonNull TextView rightText, @NonNull AppCompatImageView profilePhoto1,
      @NonNull AppCompatImageView profilePhoto1Delete, @NonNull AppCompatImageView profilePhoto2,
      @NonNull AppCompatImageView profilePhoto2Delete, @NonNull AppCompatImageView profilePhoto3,
      @NonNull AppCompatImageView profilePhoto3Delete, @NonNull AppCompatImageView profilePhoto4,
      @NonNull AppCompatImageView profilePhoto4Delete, @NonNull AppCompatImageView profilePhoto5,
      @NonNull AppCompatImageView profilePhoto5Delete, @NonNull AppCompatImageView profilePhoto6,
      @NonNull AppCompatImageView profilePhoto6Delete, @NonNull LinearLayout profilePhotoProgress,
      @NonNull AppCompatImageView videoType1, @NonNull AppCompatImageView videoType2,
      @NonNull AppCompatImageView videoType3, @NonNull AppCompatImageView videoType4,
      @NonNull AppCompatImageView videoType5, @NonNull AppCompatImageView videoType6) {
    this.rootLayout = rootView;
    this.addHeadContinue = addHeadContinue;
    this.leftBack = leftBack;
    this.rightText = rightText;
    this.profilePhoto1 = profilePhoto1;
    this.profilePhoto1Delete = profilePhoto1Delete;
    this.profilePhoto2 = profilePhoto2;
    this.profilePhoto2Delete = profilePhoto2Delete;
    this.profilePhoto3 = profilePhoto3;
    this.profilePhoto3Delete = profilePhoto3Delete;
    this.profilePhoto4 = profilePhoto4;
    this.profilePhoto4Delete = profilePhoto4Delete;
    this.profilePhoto5 = profilePhoto5;
    this.profilePhoto5Delete = profilePhoto5Delete;
    this.profilePhoto6 = profilePhoto6;
    this.profilePhoto6Delete = profilePhoto6Delete;
    this.profilePhotoProgress = profilePhotoProgress;
    this.videoType1 = videoType1;
    this.videoType2 = videoType2;
    this.videoType3 = videoType3;
    this.videoType4 = videoType4;
    this.videoType5 = videoType5;
    this.videoType6 = videoType6;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FblsAppHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FblsAppHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asked to attach. With true, the inflater
    // would return the parent instead of the layout root, and bind would then search and cast the
    // wrong view. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.content_fbls_app_head, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required id surfaces to the caller as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FblsAppHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block works as a forward jump: each break skips the return and lands at the
    // throw, with id still holding the id that failed. Example: if leftBack and every later view
    // are absent, the lookups for addHeadContinue, clPhoto and headTitle succeed, id is set to
    // R.id.leftBack, the break fires, and the error names leftBack, not any later id.
    missingId: {
      id = R.id.addHeadContinue;
      SUFbProgressButton addHeadContinue =
          (SUFbProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (addHeadContinue == null) {
        break missingId;
      }

      // clPhoto and headTitle, like topBg at the end, are required: their absence aborts binding
      // just as a missing field view would.
      id = R.id.clPhoto;
      ConstraintLayout clPhoto = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.headTitle;
      AppCompatImageView headTitle =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.leftBack;
      AppCompatImageView leftBack =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      // The field rightText is bound from id mRightTextView.
      id = R.id.mRightTextView;
      TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Each photo image is checked before its delete image, so when both are missing, the image
      // id is the one reported.
      id = R.id.profile_photos_image1;
      AppCompatImageView profilePhoto1 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto1 == null) {
        break missingId;
      }

      id = R.id.profile_photos_image1_delete;
      AppCompatImageView profilePhoto1Delete =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto1Delete == null) {
        break missingId;
      }

      id = R.id.profile_photos_image2;
      AppCompatImageView profilePhoto2 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto2 == null) {
        break missingId;
      }

      id = R.id.profile_photos_image2_delete;
      AppCompatImageView profilePhoto2Delete =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto2Delete == null) {
        break missingId;
      }

      id = R.id.profile_photos_image3;
      AppCompatImageView profilePhoto3 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto3 == null) {
        break missingId;
      }

      id = R.id.profile_photos_image3_delete;
      AppCompatImageView profilePhoto3Delete =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto3Delete == null) {
        break missingId;
      }

      id = R.id.profile_photos_image4;
      AppCompatImageView profilePhoto4 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto4 == null) {
        break missingId;
      }

      id = R.id.profile_photos_image4_delete;
      AppCompatImageView profilePhoto4Delete =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto4Delete == null) {
        break missingId;
      }

      id = R.id.profile_photos_image5;
      AppCompatImageView profilePhoto5 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto5 == null) {
        break missingId;
      }

      id = R.id.profile_photos_image5_delete;
      AppCompatImageView profilePhoto5Delete =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto5Delete == null) {
        break missingId;
      }

      id = R.id.profile_photos_image6;
      AppCompatImageView profilePhoto6 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto6 == null) {
        break missingId;
      }

      id = R.id.profile_photos_image6_delete;
      AppCompatImageView profilePhoto6Delete =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto6Delete == null) {
        break missingId;
      }

      id = R.id.profile_photos_progress;
      LinearLayout profilePhotoProgress =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoProgress == null) {
        break missingId;
      }

      id = R.id.profile_type_video1;
      AppCompatImageView videoType1 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoType1 == null) {
        break missingId;
      }

      id = R.id.profile_type_video2;
      AppCompatImageView videoType2 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoType2 == null) {
        break missingId;
      }

      id = R.id.profile_type_video3;
      AppCompatImageView videoType3 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoType3 == null) {
        break missingId;
      }

      id = R.id.profile_type_video4;
      AppCompatImageView videoType4 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoType4 == null) {
        break missingId;
      }

      id = R.id.profile_type_video5;
      AppCompatImageView videoType5 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoType5 == null) {
        break missingId;
      }

      id = R.id.profile_type_video6;
      AppCompatImageView videoType6 =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoType6 == null) {
        break missingId;
      }

      // topBg is checked last, so its absence is reported only when every earlier id was found.
      id = R.id.topBg;
      AppCompatImageView topBg =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what makes the @NonNull fields
      // hold. The root cast happens after all the child lookups, so a root of the wrong type
      // passes the lookups and then fails here.
      return new FblsAppHeadBinding((ConstraintLayout) rootView, addHeadContinue, leftBack,
          rightText, profilePhoto1, profilePhoto1Delete, profilePhoto2, profilePhoto2Delete,
          profilePhoto3, profilePhoto3Delete, profilePhoto4, profilePhoto4Delete, profilePhoto5,
          profilePhoto5Delete, profilePhoto6, profilePhoto6Delete, profilePhotoProgress,
          videoType1, videoType2, videoType3, videoType4, videoType5, videoType6);
    }
    // getResourceName turns the int id into a readable string of the form package:id/entry for the
    // message. An id unknown to these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller that expects a binding fails at bind
    // time, not at its first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
