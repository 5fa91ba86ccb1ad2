/*
 * Holds typed references to the views of the content_fbls_profile_other layout and offers two ways
 * to get them: inflate the layout, or pass an existing view to bind. Both paths end in bind, which
 * looks up each child id in a fixed order, keeps each result in a local, and builds the binding
 * only once every lookup has succeeded. One section is wrapped in a nested
 * ProfileOtherPlaceBinding instead of being exposed as raw views. The first absent id aborts with
 * a NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.widgets.FbInterestsView;
import com.app.sytetix.widgets.SUFbMediasView;
import com.app.cryptosignal.R;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundLinearLayout;

public final class OtherProfileBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Sub-binding built from the view with id defaultPlaceView, giving access to that section's own
   * children.
   */
  @NonNull
  public final ProfileOtherPlaceBinding defaultPlace;

  @NonNull
  public final TextView otherProfileAge;

  @NonNull
  public final AppCompatImageView otherProfileDelete;

  @NonNull
  public final LinearLayoutCompat otherProfileFlash;

  @NonNull
  public final FbInterestsView otherProfileInterests;

  @NonNull
  public final AppCompatImageView otherProfileLike;

  @NonNull
  public final SUFbMediasView otherProfileMedias;

  @NonNull
  public final TextView otherProfileNearby;

  @NonNull
  public final TextView otherProfileNickname;

  @NonNull
  public final ImageView otherProfileOnline;

  @NonNull
  public final TextView otherProfileSignValue;

  /**
   * Typed as plain View because bind applies no cast to it, so a view of any class with this id
   * satisfies the binding.
   */
  @NonNull
  public final View pageFooter;

  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final ConstraintLayout userDataPlaceView;

  @NonNull
  public final ImageView userPageBack;

  @NonNull
  public final ImageView userPageMore;

  @NonNull
  public final RelativeLayout userPageTitleView;

  @NonNull
  public final RoundImageView userPortrait;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which
   * only calls this after every lookup succeeded.
   */
  public OtherProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileOtherPlaceBinding defaultPlace, @NonNull TextView otherProfileAge,
      @NonNull AppCompatImageView otherProfileDelete,
      @NonNull LinearLayoutCompat otherProfileFlash,
      @NonNull FbInterestsView otherProfileInterests,
      @NonNull AppCompatImageView otherProfileLike, @NonNull SUFbMediasView otherProfileMedias,
      @NonNull TextView otherProfileNearby, @NonNull TextView otherProfileNickname,
      @NonNull ImageView otherProfileOnline, @NonNull TextView otherProfileSignValue,
      @NonNull View pageFooter, @NonNull ConstraintLayout rlBottom,
      @NonNull ConstraintLayout userDataPlaceView, @NonNull ImageView userPageBack,
      @NonNull ImageView userPageMore, @NonNull RelativeLayout userPageTitleView,
      @NonNull RoundImageView userPortrait) {
    this.rootView = rootView;
    this.defaultPlace = defaultPlace;
    this.otherProfileAge = otherProfileAge;
    this.otherProfileDelete = otherProfileDelete;
    this.otherProfileFlash = otherProfileFlash;
    this.otherProfileInterests = otherProfileInterests;
    this.otherProfileLike = otherProfileLike;
    this.otherProfileMedias = otherProfileMedias;
    this.otherProfileNearby = otherProfileNearby;
    this.otherProfileNickname = otherProfileNickname;
    this.otherProfileOnline = otherProfileOnline;
    this.otherProfileSignValue = otherProfileSignValue;
    this.pageFooter = pageFooter;
    this.rlBottom = rlBottom;
    this.userDataPlaceView = userDataPlaceView;
    this.userPageBack = userPageBack;
    this.userPageMore = userPageMore;
    this.userPageTitleView = userPageTitleView;
    this.userPortrait = userPortrait;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout
    // parameters, so the caller must supply them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the root's XML layout parameters and
    // returns the root, not the parent, so bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.content_fbls_profile_other, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below while id
    // still holds the value set just before it; reaching the return inside the block skips that
    // path. For example, if both other_profile_age and userPageBack are absent, the break at
    // other_profile_age comes first, so only that id is reported.
    missingId: {
      // clUser must exist for bind to succeed even though the binding keeps no field for it; the
      // same holds for explore_card_mask, llBottom, mask2 and the interests and sign label and
      // layout views below.
      id = R.id.clUser;
      // findChildViewById searches the views under rootView, so the ids looked up here refer to
      // views inside the inflated layout.
      ConstraintLayout clUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clUser);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.defaultPlaceView;
      View defaultPlaceView = ViewBindings.findChildViewById(rootView, R.id.defaultPlaceView);
      if (defaultPlaceView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // out of this method before the later ids are checked.
      ProfileOtherPlaceBinding defaultPlace = ProfileOtherPlaceBinding.bind(defaultPlaceView);

      id = R.id.explore_card_mask;
      View exploreCardMask = ViewBindings.findChildViewById(rootView, R.id.explore_card_mask);
      if (exploreCardMask == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.llBottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mask2;
      View mask21 = ViewBindings.findChildViewById(rootView, R.id.mask2);
      if (mask21 == null) {
        break missingId;
      }

      id = R.id.other_profile_age;
      // A view found under this id but of another class fails this cast with ClassCastException
      // instead of taking the missing-view path.
      TextView otherProfileAge = (TextView) ViewBindings.findChildViewById(rootView, R.id.other_profile_age);
      if (otherProfileAge == null) {
        break missingId;
      }

      id = R.id.other_profile_delete;
      AppCompatImageView otherProfileDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.other_profile_delete);
      if (otherProfileDelete == null) {
        break missingId;
      }

      id = R.id.other_profile_flash;
      LinearLayoutCompat otherProfileFlash = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.other_profile_flash);
      if (otherProfileFlash == null) {
        break missingId;
      }

      id = R.id.other_profile_interests;
      FbInterestsView otherProfileInterests = (FbInterestsView) ViewBindings.findChildViewById(rootView, R.id.other_profile_interests);
      if (otherProfileInterests == null) {
        break missingId;
      }

      id = R.id.other_profile_interests_label;
      ImageView otherProfileInterestsLabel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.other_profile_interests_label);
      if (otherProfileInterestsLabel == null) {
        break missingId;
      }

      id = R.id.other_profile_interests_layout;
      RoundLinearLayout otherProfileInterestsLayout = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, R.id.other_profile_interests_layout);
      if (otherProfileInterestsLayout == null) {
        break missingId;
      }

      id = R.id.other_profile_like;
      AppCompatImageView otherProfileLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.other_profile_like);
      if (otherProfileLike == null) {
        break missingId;
      }

      id = R.id.other_profile_medias;
      SUFbMediasView otherProfileMedias = (SUFbMediasView) ViewBindings.findChildViewById(rootView, R.id.other_profile_medias);
      if (otherProfileMedias == null) {
        break missingId;
      }

      id = R.id.other_profile_nearby;
      TextView otherProfileNearby = (TextView) ViewBindings.findChildViewById(rootView, R.id.other_profile_nearby);
      if (otherProfileNearby == null) {
        break missingId;
      }

      id = R.id.other_profile_nickname;
      TextView otherProfileNickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.other_profile_nickname);
      if (otherProfileNickname == null) {
        break missingId;
      }

      id = R.id.other_profile_online;
      ImageView otherProfileOnline = (ImageView) ViewBindings.findChildViewById(rootView, R.id.other_profile_online);
      if (otherProfileOnline == null) {
        break missingId;
      }

      id = R.id.other_profile_sign_label;
      ImageView otherProfileSignLabel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.other_profile_sign_label);
      if (otherProfileSignLabel == null) {
        break missingId;
      }

      id = R.id.other_profile_sign_layout;
      RoundLinearLayout otherProfileSignLayout = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, R.id.other_profile_sign_layout);
      if (otherProfileSignLayout == null) {
        break missingId;
      }

      id = R.id.other_profile_sign_value;
      TextView otherProfileSignValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.other_profile_sign_value);
      if (otherProfileSignValue == null) {
        break missingId;
      }

      id = R.id.pageFooter;
      View pageFooter = ViewBindings.findChildViewById(rootView, R.id.pageFooter);
      if (pageFooter == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      ConstraintLayout rlBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rlBottom);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.userDataPlaceView;
      ConstraintLayout userDataPlaceView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.userDataPlaceView);
      if (userDataPlaceView == null) {
        break missingId;
      }

      id = R.id.userPageBack;
      ImageView userPageBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.userPageBack);
      if (userPageBack == null) {
        break missingId;
      }

      id = R.id.userPageMore;
      ImageView userPageMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.userPageMore);
      if (userPageMore == null) {
        break missingId;
      }

      id = R.id.userPageTitleView;
      RelativeLayout userPageTitleView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.userPageTitleView);
      if (userPageTitleView == null) {
        break missingId;
      }

      id = R.id.user_portrait;
      // This is the last lookup; once it succeeds, every required id has been confirmed present.
      RoundImageView userPortrait = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.user_portrait);
      if (userPortrait == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the final check; a root of another class throws
      // ClassCastException here even after every child was found.
      return new OtherProfileBinding((ConstraintLayout) rootView, defaultPlace, otherProfileAge,
          otherProfileDelete, otherProfileFlash, otherProfileInterests, otherProfileLike,
          otherProfileMedias, otherProfileNearby, otherProfileNickname, otherProfileOnline,
          otherProfileSignValue, pageFooter, rlBottom, userDataPlaceView, userPageBack, userPageMore,
          userPageTitleView, userPortrait);
    }
    // getResourceName turns the int held in id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
