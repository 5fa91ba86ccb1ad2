/*
 * Binds the send flash dialog layout to typed final fields: a message container, an edit field, an
 * emoji row with five emoji images, random and send buttons, and a close icon. inflate turns
 * dialog_send_flash into a view tree and passes it to bind. bind looks up each child by ID in a
 * fixed order and creates the binding only when every lookup succeeds. The root appears twice, as
 * rootView for getRoot and as rootLayout, both pointing at the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

import io.rong.imkit.widget.RongEditText;

public final class DialogSendFlashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final RongEditText editBtn;

  @NonNull
  public final LinearLayout exploreEmojiRoot;

  @NonNull
  public final ImageView flashEmoji1;

  @NonNull
  public final ImageView flashEmoji2;

  @NonNull
  public final ImageView flashEmoji3;

  @NonNull
  public final ImageView flashEmoji4;

  @NonNull
  public final ImageView flashEmoji5;

  @NonNull
  public final ImageView inputPanelRandomBtn;

  @NonNull
  public final ImageView inputPanelSendBtn;

  @NonNull
  public final AppCompatImageView ivCloseWlmRemind;

  /**
   * Holds the same object as rootView; bind casts the root view once for each.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public DialogSendFlashBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ConstraintLayout clMsg, @NonNull RongEditText editBtn,
      @NonNull LinearLayout exploreEmojiRoot, @NonNull ImageView flashEmoji1,
      @NonNull ImageView flashEmoji2, @NonNull ImageView flashEmoji3, @NonNull ImageView flashEmoji4,
      @NonNull ImageView flashEmoji5, @NonNull ImageView inputPanelRandomBtn,
      @NonNull ImageView inputPanelSendBtn, @NonNull AppCompatImageView ivCloseWlmRemind,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.clMsg = clMsg;
    this.editBtn = editBtn;
    this.exploreEmojiRoot = exploreEmojiRoot;
    this.flashEmoji1 = flashEmoji1;
    this.flashEmoji2 = flashEmoji2;
    this.flashEmoji3 = flashEmoji3;
    this.flashEmoji4 = flashEmoji4;
    this.flashEmoji5 = flashEmoji5;
    this.inputPanelRandomBtn = inputPanelRandomBtn;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.ivCloseWlmRemind = ivCloseWlmRemind;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and attaching
    // happens below when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_send_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendFlashBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id first, so breaking out of this block leaves id pointing at
    // the first missing view in this order.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // bgViewBottom must exist for bind to succeed, but no field or constructor argument receives
      // it.
      id = R.id.bgViewBottom;
      View bgViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgViewBottom == null) {
        break missingId;
      }

      id = R.id.clMsg;
      ConstraintLayout clMsg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      // This ID comes from the io.rong.sight R class rather than the app's own R, so the layout
      // must use that library's ID for this view; the send button below follows the same rule.
      id = io.rong.sight.R.id.edit_btn;
      // The cast requires the view with this ID to be a RongEditText; a different view type raises
      // ClassCastException.
      RongEditText editBtn = (RongEditText) ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.explore_emoji_root;
      LinearLayout exploreEmojiRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exploreEmojiRoot == null) {
        break missingId;
      }

      id = R.id.flashEmoji1;
      ImageView flashEmoji1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flashEmoji1 == null) {
        break missingId;
      }

      id = R.id.flashEmoji2;
      ImageView flashEmoji2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flashEmoji2 == null) {
        break missingId;
      }

      id = R.id.flashEmoji3;
      ImageView flashEmoji3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flashEmoji3 == null) {
        break missingId;
      }

      id = R.id.flashEmoji4;
      ImageView flashEmoji4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flashEmoji4 == null) {
        break missingId;
      }

      id = R.id.flashEmoji5;
      ImageView flashEmoji5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flashEmoji5 == null) {
        break missingId;
      }

      id = R.id.input_panel_random_btn;
      ImageView inputPanelRandomBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelRandomBtn == null) {
        break missingId;
      }

      id = io.rong.sight.R.id.input_panel_send_btn;
      ImageView inputPanelSendBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.ivCloseWlmRemind;
      AppCompatImageView ivCloseWlmRemind = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWlmRemind == null) {
        break missingId;
      }

      // No lookup is made for rootLayout; it is the root itself, so it can never be missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new DialogSendFlashBinding((ConstraintLayout) rootView, bgView, clMsg, editBtn,
          exploreEmojiRoot, flashEmoji1, flashEmoji2, flashEmoji3, flashEmoji4, flashEmoji5,
          inputPanelRandomBtn, inputPanelSendBtn, ivCloseWlmRemind, rootLayout);
    }
    // Reaching this line means a lookup returned null; the ID is turned into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
