/*
 * Binds the views of the profile layout to typed fields. The inflate methods build the layout,
 * then bind looks up each required child by ID, casts it to its expected class and passes the
 * results to the constructor, which stores them in final fields. The layout root is kept as
 * rootView and returned from getRoot. Lookup order matters only for error reporting: the first ID
 * not found becomes the message of a NullPointerException, so a binding exists only when every
 * checked child is present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.appshoppay.view.RightItemView;
import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.FbTextView;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundView;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.llRoleFc. Most fields are named after a shortened form of their ID, so the
   * field-to-ID pairing is fixed only by the constructor call at the end of bind.
   */
  @NonNull
  public final RoundLinearLayout roleLayout;
  @NonNull
  public final AppCompatImageView incognitoModel;

  @NonNull
  public final ConstraintLayout packsContainer;

  @NonNull
  public final RightItemView packsFlashChat;

  @NonNull
  public final RightItemView packsPhoto;

  @NonNull
  public final RightItemView packsVideo;

  /**
   * Bound from R.id.profile_rv_fg_visitor.
   */
  @NonNull
  public final RecyclerView visitorList;

  @NonNull
  public final AppCompatImageView setting;

  @NonNull
  public final FbTextView titleBar;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final AppCompatImageView userEdit;

  @NonNull
  public final FbTextView userName;

  @NonNull
  public final AppCompatImageView userPremiumCard;

  @NonNull
  public final AppCompatImageView vipAvatarFrame;

  @NonNull
  public final RoundView visitedBlock;

  /**
   * Bound from R.id.tvRoleFcCount. It is declared with a fully qualified type name, but that is
   * the same class as the imported AppCompatTextView.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView roleFcCount;

  /**
   * Only stores its arguments and does no lookup itself. Each parameter position must match the
   * order in which bind passes views, because several share a type (three RightItemView and five
   * AppCompatImageView parameters), and a swapped argument would compile but bind the wrong view.
   */
  public ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout roleLayout, @NonNull AppCompatImageView incognitoModel,
      @NonNull ConstraintLayout packsContainer, @NonNull RightItemView packsFlashChat,
      @NonNull RightItemView packsPhoto, @NonNull RightItemView packsVideo,
      @NonNull RecyclerView visitorList, @NonNull AppCompatImageView setting,
      @NonNull FbTextView titleBar, @NonNull RoundImageView userAvatar,
      @NonNull AppCompatImageView userEdit, @NonNull FbTextView userName,
      @NonNull AppCompatImageView userPremiumCard, @NonNull AppCompatImageView vipAvatarFrame,
      @NonNull RoundView visitedBlock, @NonNull AppCompatTextView roleFcCount) {
    this.rootView = rootView;
    this.roleLayout = roleLayout;
    this.incognitoModel = incognitoModel;
    this.packsContainer = packsContainer;
    this.packsFlashChat = packsFlashChat;
    this.packsPhoto = packsPhoto;
    this.packsVideo = packsVideo;
    this.visitorList = visitorList;
    this.setting = setting;
    this.titleBar = titleBar;
    this.userAvatar = userAvatar;
    this.userEdit = userEdit;
    this.userName = userName;
    this.userPremiumCard = userPremiumCard;
    this.vipAvatarFrame = vipAvatarFrame;
    this.visitedBlock = visitedBlock;
    this.roleFcCount = roleFcCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout that bind received, so a caller placing getRoot in a
    // container gets the inflated layout itself.
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and is not attached, so
    // the caller must add getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the returned root is the
    // layout view itself rather than the parent. The parent must be non-null when attachToParent
    // is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fbls_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a break out of the labelled block it still
    // names the child that was missing.
    int id;
    // Every required child is looked up in turn; the first missing one is reported below.
    missingId: {
      // This child is looked up only to require its presence, as are ivVisitedArrow,
      // ivVisitedIcon, profileNewVisitedDesc, profileUserPremiumLabel and profileVisitedTitle. No
      // field keeps any of them, yet a layout lacking one fails to bind.
      id = R.id.bView;
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.ivVisitedArrow;
      // Each cast throws a ClassCastException if the view under the ID is of another class; only a
      // null result is turned into the missing-view error.
      AppCompatImageView ivVisitedArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVisitedArrow == null) {
        break missingId;
      }

      id = R.id.ivVisitedIcon;
      AppCompatImageView ivVisitedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVisitedIcon == null) {
        break missingId;
      }

      id = R.id.llRoleFc;
      RoundLinearLayout llRoleFc = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRoleFc == null) {
        break missingId;
      }

      id = R.id.profile_incognito_model;
      AppCompatImageView profileIncognitoModel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileIncognitoModel == null) {
        break missingId;
      }

      id = R.id.profileNewVisitedDesc;
      AppCompatTextView profileNewVisitedDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileNewVisitedDesc == null) {
        break missingId;
      }

      id = R.id.profile_packs_container;
      ConstraintLayout profilePacksContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profilePacksContainer == null) {
        break missingId;
      }

      id = R.id.profile_packs_flash_chat;
      RightItemView profilePacksFlashChat = (RightItemView) ViewBindings.findChildViewById(rootView, id);
      if (profilePacksFlashChat == null) {
        break missingId;
      }

      id = R.id.profile_packs_photo;
      RightItemView profilePacksPhoto = (RightItemView) ViewBindings.findChildViewById(rootView, id);
      if (profilePacksPhoto == null) {
        break missingId;
      }

      id = R.id.profile_packs_video;
      RightItemView profilePacksVideo = (RightItemView) ViewBindings.findChildViewById(rootView, id);
      if (profilePacksVideo == null) {
        break missingId;
      }

      id = R.id.profile_rv_fg_visitor;
      RecyclerView profileRvFgVisitor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (profileRvFgVisitor == null) {
        break missingId;
      }

      id = R.id.profile_setting;
      AppCompatImageView profileSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileSetting == null) {
        break missingId;
      }

      id = R.id.profile_title_bar;
      FbTextView profileTitleBar = (FbTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileTitleBar == null) {
        break missingId;
      }

      id = R.id.profile_user_avatar;
      RoundImageView profileUserAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileUserAvatar == null) {
        break missingId;
      }

      id = R.id.profile_user_edit;
      AppCompatImageView profileUserEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileUserEdit == null) {
        break missingId;
      }

      id = R.id.profile_user_name;
      FbTextView profileUserName = (FbTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileUserName == null) {
        break missingId;
      }

      id = R.id.profile_user_premium_card;
      AppCompatImageView profileUserPremiumCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileUserPremiumCard == null) {
        break missingId;
      }

      id = R.id.profile_user_premium_label;
      FbTextView profileUserPremiumLabel = (FbTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileUserPremiumLabel == null) {
        break missingId;
      }

      id = R.id.profile_vip_avatar_frame;
      AppCompatImageView profileVipAvatarFrame = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileVipAvatarFrame == null) {
        break missingId;
      }

      id = R.id.profile_visited_block;
      RoundView profileVisitedBlock = (RoundView) ViewBindings.findChildViewById(rootView, id);
      if (profileVisitedBlock == null) {
        break missingId;
      }

      id = R.id.profileVisitedTitle;
      AppCompatTextView profileVisitedTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileVisitedTitle == null) {
        break missingId;
      }

      id = R.id.tvRoleFcCount;
      AppCompatTextView tvRoleFcCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoleFcCount == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The rootView passed to bind must
      // itself be a ConstraintLayout, or this cast fails with a ClassCastException.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, llRoleFc,
          profileIncognitoModel, profilePacksContainer, profilePacksFlashChat, profilePacksPhoto,
          profilePacksVideo, profileRvFgVisitor, profileSetting, profileTitleBar, profileUserAvatar,
          profileUserEdit, profileUserName, profileUserPremiumCard, profileVipAvatarFrame,
          profileVisitedBlock, tvRoleFcCount);
    }
    // getResourceName gives the full package:type/entry name of the ID. For example, if the
    // profile_title_bar lookup returned null, the message ends in id/profile_title_bar after the
    // package prefix. If id is not a known resource, this call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by throwing rather than by returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
