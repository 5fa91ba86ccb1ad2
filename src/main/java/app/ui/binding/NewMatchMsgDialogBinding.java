/*
 * Holds typed references to the views of the dialog_fbls_new_match_msg layout, a dialog built
 * around two RoundImageView pictures, name, age and status texts, a content text, a close icon and
 * a chat-now text. Either inflate overload inflates the layout and passes the root to bind. bind
 * checks that every required child exists, in a fixed order, and throws on the first one missing,
 * so a half-filled binding is never returned. Afterwards callers use the public fields directly,
 * with getRoot returning the ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.FbTextView;

import androidx.viewbinding.ViewBindings;

import net.csdn.roundview.RoundImageView;

public final class NewMatchMsgDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundImageView ivModel;

  @NonNull
  public final RoundImageView ivSelf;

  @NonNull
  public final FbTextView tvAge;

  @NonNull
  public final AppCompatTextView tvChatNow;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final FbTextView tvNearby;

  @NonNull
  public final FbTextView tvNickname;

  @NonNull
  public final FbTextView tvOnline;

  /**
   * Assigns the nine views without validation; the non-null guarantee on these fields comes from
   * bind, which calls this only after every lookup has succeeded.
   */
  public NewMatchMsgDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RoundImageView ivModel,
      @NonNull RoundImageView ivSelf, @NonNull FbTextView tvAge,
      @NonNull AppCompatTextView tvChatNow, @NonNull AppCompatTextView tvContent,
      @NonNull FbTextView tvNearby, @NonNull FbTextView tvNickname, @NonNull FbTextView tvOnline) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivModel = ivModel;
    this.ivSelf = ivSelf;
    this.tvAge = tvAge;
    this.tvChatNow = tvChatNow;
    this.tvContent = tvContent;
    this.tvNearby = tvNearby;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root's XML layout
   * parameters are dropped and the caller decides where the view goes.
   */
  @NonNull
  public static NewMatchMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMatchMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only supplies layout parameters here, and
    // the explicit addView below runs only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fbls_new_match_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMatchMsgDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the failed
    // view. With ivSelf and tvOnline both absent, for example, the check stops at ivSelf and the
    // message names only it.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivModel;
      RoundImageView ivModel = ViewBindings.findChildViewById(rootView, R.id.ivModel);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.ivSelf;
      RoundImageView ivSelf = ViewBindings.findChildViewById(rootView, R.id.ivSelf);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayoutCompat llMsg = ViewBindings.findChildViewById(rootView, R.id.llMsg);
      if (llMsg == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the LinearLayout class stated here is not
      // checked until assignment. If the layout holds a different view class under this id, a
      // ClassCastException is thrown at this line instead of the missing-view message.
      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, R.id.llName);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, R.id.llStatus);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, R.id.rlHead);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tvAge;
      FbTextView tvAge = ViewBindings.findChildViewById(rootView, R.id.tvAge);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvChatNow;
      AppCompatTextView tvChatNow = ViewBindings.findChildViewById(rootView, R.id.tvChatNow);
      if (tvChatNow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNearby;
      FbTextView tvNearby = ViewBindings.findChildViewById(rootView, R.id.tvNearby);
      if (tvNearby == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      FbTextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tvNickname);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      FbTextView tvOnline = ViewBindings.findChildViewById(rootView, R.id.tvOnline);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new NewMatchMsgDialogBinding((ConstraintLayout) rootView, ivClose, ivModel, ivSelf,
          tvAge, tvChatNow, tvContent, tvNearby, tvNickname, tvOnline);
    }
    // getResourceName gives the package:type/entry form, so the message reads like Missing
    // required view with ID: followed by the package and id/tvTips. If the id is unknown to these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
