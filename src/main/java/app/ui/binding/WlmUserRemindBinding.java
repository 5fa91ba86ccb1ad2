/*
 * Binds a user reminder item: an avatar, name, age and address, and an online marker inside a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind. bind resolves the
 * five children in order and either returns an instance with every field set or throws, naming the
 * first id it could not find. Name and age are FbTextView and the avatar an ImageFilterView, so
 * the layout must declare those exact types or the casts in bind fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.FbTextView;

import androidx.viewbinding.ViewBindings;

public final class WlmUserRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FbTextView likeUserAge;

  @NonNull
  public final FbTextView likeUserName;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final ImageFilterView userAvatar;

  @NonNull
  public final AppCompatImageView userOnline;

  public static WlmUserRemindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WlmUserRemindBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the root comes back unattached for the caller to add; true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.itemview_wlm_user_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids such as likeUserAge and useronline are also used by the like-user card binding. R.id
   * values are shared across layouts, and each lookup searches only the given root, so the two
   * bindings do not interfere.
   */
  public static WlmUserRemindBinding bind(View rootView) {
    int id;
    // Left with the id of the first required view that is missing.
    missingId: {
      id = R.id.likeUserAge;
      FbTextView likeUserAge = (FbTextView) ViewBindings.findChildViewById(rootView, id);
      if (likeUserAge == null) {
        break missingId;
      }

      id = R.id.likeUserName;
      FbTextView likeUserName = (FbTextView) ViewBindings.findChildViewById(rootView, id);
      if (likeUserName == null) {
        break missingId;
      }

      id = R.id.userAddress;
      TextView userAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageFilterView userAvatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Here useronline is read as an AppCompatImageView, unlike the RoundTextView in the
      // like-user card. The cast follows this layout's declared type, so changing that view's tag
      // means changing this cast too.
      id = R.id.useronline;
      AppCompatImageView userOnline = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userOnline == null) {
        break missingId;
      }

      // The root cast comes last, after all five lookups have succeeded.
      return new WlmUserRemindBinding((ConstraintLayout) rootView, likeUserAge, likeUserName, userAddress, userAvatar, userOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public WlmUserRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull FbTextView likeUserAge, @NonNull FbTextView likeUserName,
      @NonNull TextView userAddress, @NonNull ImageFilterView userAvatar,
      @NonNull AppCompatImageView userOnline) {
    // The fields are final and set once, so a binding always refers to the same views; binding a
    // different tree means calling bind again for a new instance.
    this.rootView = rootView;
    this.likeUserAge = likeUserAge;
    this.likeUserName = likeUserName;
    this.userAddress = userAddress;
    this.userAvatar = userAvatar;
    this.userOnline = userOnline;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
