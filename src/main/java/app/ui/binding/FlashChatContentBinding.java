/*
 * Gives typed, final references to the views of the flash-chat content layout, so callers avoid
 * repeated id lookups. Both inflate overloads end in bind, and bind can also be called directly on
 * an already inflated root. bind checks every required child in a fixed order and builds the
 * holder only when all are present. Otherwise it throws an exception naming the first missing
 * resource, so a layout edit that drops or renames an id fails at bind time rather than at first
 * use.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.widgets.FbRectIndicator;
import com.app.sytetix.widgets.SUFbMediasView;
import com.app.cryptosignal.R;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the one view
 * tree it was bound from.
 */
public final class FlashChatContentBinding implements ViewBinding {
  /**
   * This is the top of the inflated layout and is also what getRoot returns. bind casts the root
   * to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView exploreUserNearby;

  @NonNull
  public final ImageView exploreUserOnline;

  @NonNull
  public final TextView exploreUserTags;

  @NonNull
  public final TextView goToChat;

  @NonNull
  public final ImageView icRightClose;

  @NonNull
  public final FbRectIndicator matchMediaRectIndicator;

  @NonNull
  public final SUFbMediasView matchProfileMedias;

  @NonNull
  public final RelativeLayout rlStatusBar;

  @NonNull
  public final AppCompatTextView tvFlashChatContent;

  @NonNull
  public final RoundImageView userHead;

  @NonNull
  public final TextView userMatchAge;

  @NonNull
  public final TextView userNicknameAge;

  /**
   * Stores the given views as they are, with no checks. bind is the path that confirms each one
   * exists before calling this.
   */
  public FlashChatContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exploreUserNearby, @NonNull ImageView exploreUserOnline,
      @NonNull TextView exploreUserTags, @NonNull TextView goToChat, @NonNull ImageView icRightClose,
      @NonNull FbRectIndicator matchMediaRectIndicator,
      @NonNull SUFbMediasView matchProfileMedias, @NonNull RelativeLayout rlStatusBar,
      @NonNull AppCompatTextView tvFlashChatContent, @NonNull RoundImageView userHead,
      @NonNull TextView userMatchAge, @NonNull TextView userNicknameAge) {
    this.rootView = rootView;
    this.exploreUserNearby = exploreUserNearby;
    this.exploreUserOnline = exploreUserOnline;
    this.exploreUserTags = exploreUserTags;
    this.goToChat = goToChat;
    this.icRightClose = icRightClose;
    this.matchMediaRectIndicator = matchMediaRectIndicator;
    this.matchProfileMedias = matchProfileMedias;
    this.rlStatusBar = rlStatusBar;
    this.tvFlashChatContent = tvFlashChatContent;
    this.userHead = userHead;
    this.userMatchAge = userMatchAge;
    this.userNicknameAge = userNicknameAge;
  }

  /**
   * Returns the rootView field, so code that holds only the ViewBinding interface still reaches
   * the layout's top view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashChatContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashChatContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. The returned view is then the layout's own root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.content_fbls_flash_chated, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashChatContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any check below skips the return and falls through to the throw, with id still
    // holding the view that was not found.
    missingId: {
      // clMedia and clUser must be present for bind to succeed, although no field keeps them.
      id = R.id.clMedia;
      ConstraintLayout clMedia = ViewBindings.findChildViewById(rootView, R.id.clMedia);
      if (clMedia == null) {
        break missingId;
      }

      id = R.id.clUser;
      RoundConstraintLayout clUser = ViewBindings.findChildViewById(rootView, R.id.clUser);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.explore_user_nearby;
      TextView exploreUserNearby = ViewBindings.findChildViewById(rootView, R.id.explore_user_nearby);
      if (exploreUserNearby == null) {
        break missingId;
      }

      id = R.id.explore_user_online;
      ImageView exploreUserOnline = ViewBindings.findChildViewById(rootView, R.id.explore_user_online);
      if (exploreUserOnline == null) {
        break missingId;
      }

      id = R.id.explore_user_tags;
      TextView exploreUserTags = ViewBindings.findChildViewById(rootView, R.id.explore_user_tags);
      if (exploreUserTags == null) {
        break missingId;
      }

      id = R.id.goToChat;
      TextView goToChat = ViewBindings.findChildViewById(rootView, R.id.goToChat);
      if (goToChat == null) {
        break missingId;
      }

      id = R.id.icRightClose;
      ImageView icRightClose = ViewBindings.findChildViewById(rootView, R.id.icRightClose);
      if (icRightClose == null) {
        break missingId;
      }

      id = R.id.match_media_rect_indicator;
      // findChildViewById is generic, so the declared type here must match the view in the layout.
      // A different class at this id fails with ClassCastException on this assignment, not with
      // the missing-view message.
      FbRectIndicator matchMediaRectIndicator = ViewBindings.findChildViewById(rootView, R.id.match_media_rect_indicator);
      if (matchMediaRectIndicator == null) {
        break missingId;
      }

      id = R.id.match_profile_medias;
      SUFbMediasView matchProfileMedias = ViewBindings.findChildViewById(rootView, R.id.match_profile_medias);
      if (matchProfileMedias == null) {
        break missingId;
      }

      // This id is taken from the io.rong.imkit R class rather than the app's own, so the status
      // bar view must carry that package's identifier.
      id = io.rong.imkit.R.id.rl_statusBar;
      RelativeLayout rlStatusBar = ViewBindings.findChildViewById(rootView, io.rong.imkit.R.id.rl_statusBar);
      if (rlStatusBar == null) {
        break missingId;
      }

      id = R.id.tvFlashChatContent;
      AppCompatTextView tvFlashChatContent = ViewBindings.findChildViewById(rootView, R.id.tvFlashChatContent);
      if (tvFlashChatContent == null) {
        break missingId;
      }

      id = R.id.userHead;
      RoundImageView userHead = ViewBindings.findChildViewById(rootView, R.id.userHead);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userMatchAge;
      TextView userMatchAge = ViewBindings.findChildViewById(rootView, R.id.userMatchAge);
      if (userMatchAge == null) {
        break missingId;
      }

      id = R.id.userNicknameAge;
      TextView userNicknameAge = ViewBindings.findChildViewById(rootView, R.id.userNicknameAge);
      if (userNicknameAge == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new FlashChatContentBinding((ConstraintLayout) rootView,
          exploreUserNearby, exploreUserOnline, exploreUserTags, goToChat, icRightClose,
          matchMediaRectIndicator, matchProfileMedias, rlStatusBar, tvFlashChatContent, userHead,
          userMatchAge, userNicknameAge);
    }
    // getResourceName gives the full package:type/entry name for the id. Because the checks run in
    // order, only the first absent view is named: with goToChat and userNicknameAge both missing,
    // the message names goToChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
