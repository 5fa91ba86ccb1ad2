/*
 * Gives typed access to the views of the item_fbls_explore_home layout, an item card with user
 * details, emoji images, a media view with an indicator, and like, pass and chat controls. The two
 * inflate overloads inflate the layout, and bind looks up each required child by ID. If every
 * child is found, bind hands them to the constructor, which stores them in final fields. If any
 * required child is missing, bind throws instead of returning a partly filled binding. Callers
 * then reach the card through getRoot and its children through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.widgets.FbRectIndicator;
import com.app.sytetix.widgets.SUFbMediasView;
import com.app.cryptosignal.R;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundTextView;

/**
 * Every field is final and set once in the constructor, so one instance stays tied to a single
 * inflated view tree.
 */
public final class ExploreHomeItemBinding implements ViewBinding {
  /**
   * Root of the card and the value of getRoot; bind casts the view it is given to this type, so
   * the layout's root element must be a RoundConstraintLayout.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final AppCompatImageView btnLike;

  @NonNull
  public final AppCompatImageView btnPass;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final View exploreCardMask;

  @NonNull
  public final ImageView exploreEmoji1;

  @NonNull
  public final ImageView exploreEmoji2;

  @NonNull
  public final ImageView exploreEmoji3;

  @NonNull
  public final ImageView exploreEmoji4;

  @NonNull
  public final ImageView exploreEmoji5;

  @NonNull
  public final LinearLayout exploreEmojiRoot;

  @NonNull
  public final AppCompatImageView exploreUnbroken;

  @NonNull
  public final TextView exploreUserAge;

  @NonNull
  public final SUFbMediasView exploreUserMedias;

  @NonNull
  public final TextView exploreUserNearby;

  @NonNull
  public final TextView exploreUserNickname;

  @NonNull
  public final RoundTextView exploreUserOnline;

  @NonNull
  public final TextView exploreUserSign;

  @NonNull
  public final TextView exploreUserTags;

  @NonNull
  public final TextView goToChat;

  @NonNull
  public final FbRectIndicator homeMediaRectIndicator;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final RoundImageView rcConversationPortrait;

  /**
   * Only stores its arguments and checks nothing; bind is the path that makes sure each argument
   * was actually found in the view tree.
   */
  public ExploreHomeItemBinding(@NonNull RoundConstraintLayout rootView, @NonNull TextView btnChat,
      @NonNull AppCompatImageView btnLike, @NonNull AppCompatImageView btnPass,
      @NonNull ConstraintLayout clUser, @NonNull View exploreCardMask,
      @NonNull ImageView exploreEmoji1, @NonNull ImageView exploreEmoji2,
      @NonNull ImageView exploreEmoji3, @NonNull ImageView exploreEmoji4,
      @NonNull ImageView exploreEmoji5, @NonNull LinearLayout exploreEmojiRoot,
      @NonNull AppCompatImageView exploreUnbroken, @NonNull TextView exploreUserAge,
      @NonNull SUFbMediasView exploreUserMedias, @NonNull TextView exploreUserNearby,
      @NonNull TextView exploreUserNickname, @NonNull RoundTextView exploreUserOnline,
      @NonNull TextView exploreUserSign, @NonNull TextView exploreUserTags,
      @NonNull TextView goToChat, @NonNull FbRectIndicator homeMediaRectIndicator,
      @NonNull LinearLayoutCompat llBottom, @NonNull RoundImageView rcConversationPortrait) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnLike = btnLike;
    this.btnPass = btnPass;
    this.clUser = clUser;
    this.exploreCardMask = exploreCardMask;
    this.exploreEmoji1 = exploreEmoji1;
    this.exploreEmoji2 = exploreEmoji2;
    this.exploreEmoji3 = exploreEmoji3;
    this.exploreEmoji4 = exploreEmoji4;
    this.exploreEmoji5 = exploreEmoji5;
    this.exploreEmojiRoot = exploreEmojiRoot;
    this.exploreUnbroken = exploreUnbroken;
    this.exploreUserAge = exploreUserAge;
    this.exploreUserMedias = exploreUserMedias;
    this.exploreUserNearby = exploreUserNearby;
    this.exploreUserNickname = exploreUserNickname;
    this.exploreUserOnline = exploreUserOnline;
    this.exploreUserSign = exploreUserSign;
    this.exploreUserTags = exploreUserTags;
    this.goToChat = goToChat;
    this.homeMediaRectIndicator = homeMediaRectIndicator;
    this.llBottom = llBottom;
    this.rcConversationPortrait = rcConversationPortrait;
  }

  /**
   * Returns the same root passed to the constructor, which is the view to add to a parent or hand
   * to a list adapter.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until someone adds it to one.
   */
  @NonNull
  public static ExploreHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater size the root from the
   * parent's layout params without adding it.
   */
  @NonNull
  public static ExploreHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the card's root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_fbls_explore_home, parent, false);
    // The root is added only after inflation; if attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view with this layout. Each lookup goes through
   * ViewBindings.findChildViewById, which searches the children of rootView but not rootView
   * itself. Any lookup whose view has the wrong class throws ClassCastException at its cast.
   */
  @NonNull
  public static ExploreHomeItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first required view
    // that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error at the
    // end. Lookups run in a fixed order and stop at the first null, so later IDs are never tried.
    missingId: {
      id = R.id.bottomLine;
      // The view is not kept in a field, but the lookup still makes it required: a layout without
      // bottomLine makes bind throw.
      View bottomLine = ViewBindings.findChildViewById(rootView, R.id.bottomLine);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnChat;
      TextView btnChat = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnChat);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnLike;
      AppCompatImageView btnLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btnLike);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnPass;
      AppCompatImageView btnPass = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btnPass);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.clUser;
      ConstraintLayout clUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clUser);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.explore_card_mask;
      View exploreCardMask = ViewBindings.findChildViewById(rootView, R.id.explore_card_mask);
      if (exploreCardMask == null) {
        break missingId;
      }

      id = R.id.exploreEmoji1;
      ImageView exploreEmoji1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.exploreEmoji1);
      if (exploreEmoji1 == null) {
        break missingId;
      }

      id = R.id.exploreEmoji2;
      ImageView exploreEmoji2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.exploreEmoji2);
      if (exploreEmoji2 == null) {
        break missingId;
      }

      id = R.id.exploreEmoji3;
      ImageView exploreEmoji3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.exploreEmoji3);
      if (exploreEmoji3 == null) {
        break missingId;
      }

      id = R.id.exploreEmoji4;
      ImageView exploreEmoji4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.exploreEmoji4);
      if (exploreEmoji4 == null) {
        break missingId;
      }

      id = R.id.exploreEmoji5;
      ImageView exploreEmoji5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.exploreEmoji5);
      if (exploreEmoji5 == null) {
        break missingId;
      }

      id = R.id.explore_emoji_root;
      LinearLayout exploreEmojiRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.explore_emoji_root);
      if (exploreEmojiRoot == null) {
        break missingId;
      }

      // exploreTopInfo is also required by this check even though the binding does not hold it.
      id = R.id.exploreTopInfo;
      LinearLayoutCompat exploreTopInfo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.exploreTopInfo);
      if (exploreTopInfo == null) {
        break missingId;
      }

      id = R.id.explore_unbroken;
      AppCompatImageView exploreUnbroken = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.explore_unbroken);
      if (exploreUnbroken == null) {
        break missingId;
      }

      id = R.id.explore_user_age;
      TextView exploreUserAge = (TextView) ViewBindings.findChildViewById(rootView, R.id.explore_user_age);
      if (exploreUserAge == null) {
        break missingId;
      }

      id = R.id.explore_user_medias;
      SUFbMediasView exploreUserMedias = (SUFbMediasView) ViewBindings.findChildViewById(rootView, R.id.explore_user_medias);
      if (exploreUserMedias == null) {
        break missingId;
      }

      id = R.id.explore_user_nearby;
      TextView exploreUserNearby = (TextView) ViewBindings.findChildViewById(rootView, R.id.explore_user_nearby);
      if (exploreUserNearby == null) {
        break missingId;
      }

      id = R.id.explore_user_nickname;
      TextView exploreUserNickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.explore_user_nickname);
      if (exploreUserNickname == null) {
        break missingId;
      }

      id = R.id.explore_user_online;
      RoundTextView exploreUserOnline = (RoundTextView) ViewBindings.findChildViewById(rootView, R.id.explore_user_online);
      if (exploreUserOnline == null) {
        break missingId;
      }

      id = R.id.explore_user_sign;
      TextView exploreUserSign = (TextView) ViewBindings.findChildViewById(rootView, R.id.explore_user_sign);
      if (exploreUserSign == null) {
        break missingId;
      }

      id = R.id.explore_user_tags;
      TextView exploreUserTags = (TextView) ViewBindings.findChildViewById(rootView, R.id.explore_user_tags);
      if (exploreUserTags == null) {
        break missingId;
      }

      id = R.id.goToChat;
      TextView goToChat = (TextView) ViewBindings.findChildViewById(rootView, R.id.goToChat);
      if (goToChat == null) {
        break missingId;
      }

      id = R.id.home_media_rect_indicator;
      FbRectIndicator homeMediaRectIndicator = (FbRectIndicator) ViewBindings.findChildViewById(rootView, R.id.home_media_rect_indicator);
      if (homeMediaRectIndicator == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.llBottom);
      if (llBottom == null) {
        break missingId;
      }

      // mask2 is likewise required but not kept; removing it from the layout breaks bind for every
      // card.
      id = R.id.mask2;
      View mask2 = ViewBindings.findChildViewById(rootView, R.id.mask2);
      if (mask2 == null) {
        break missingId;
      }

      // This ID comes from the io.rong.sight R class rather than the app's own R, so the layout
      // must use that ID for the portrait view.
      id = io.rong.sight.R.id.rc_conversation_portrait;
      RoundImageView rcConversationPortrait = (RoundImageView) ViewBindings.findChildViewById(rootView, io.rong.sight.R.id.rc_conversation_portrait);
      if (rcConversationPortrait == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The casts of rootView to
      // RoundConstraintLayout and of each child to its field type are the type checks the
      // constructor relies on.
      return new ExploreHomeItemBinding((RoundConstraintLayout) rootView, btnChat, btnLike, btnPass,
          clUser, exploreCardMask, exploreEmoji1, exploreEmoji2, exploreEmoji3, exploreEmoji4,
          exploreEmoji5, exploreEmojiRoot, exploreUnbroken, exploreUserAge, exploreUserMedias,
          exploreUserNearby, exploreUserNickname, exploreUserOnline, exploreUserSign,
          exploreUserTags, goToChat, homeMediaRectIndicator, llBottom, rcConversationPortrait);
    }
    // Converts the last attempted ID into its resource name, in the package:type/entry form, so
    // the message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btnChat is absent, id still holds R.id.btnChat and the message ends with
    // that view's resource name; nothing after it was looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
