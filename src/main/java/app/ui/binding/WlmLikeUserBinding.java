/*
 * Binds a user card item made of a media list, name, age and like info texts, nearby and online
 * markers, and pass and like images. inflate hands the created root to bind, which looks up the
 * eight children one by one in a fixed order. The first absent id stops the walk and becomes the
 * message of the thrown NullPointerException. When every child exists, the constructor stores the
 * views in final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import net.csdn.roundview.RoundTextView;

import androidx.viewbinding.ViewBindings;

public final class WlmLikeUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView likeRvUserMedia;

  @NonNull
  public final AppCompatTextView likeUserAge;

  @NonNull
  public final AppCompatTextView likeUserLikeInfo;

  @NonNull
  public final AppCompatTextView likeUserName;

  @NonNull
  public final AppCompatImageView likeUserPass;

  @NonNull
  public final AppCompatImageView likeUserLike;

  @NonNull
  public final AppCompatTextView userWlmNearby;

  @NonNull
  public final RoundTextView userOnline;

  public static WlmLikeUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WlmLikeUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attaching stays separate; attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.itemview_wlm_likeuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its test. If both likeUserAge and likeUserName were absent, the
   * message would name likeUserAge, because the walk stops at the first failed check.
   */
  public static WlmLikeUserBinding bind(View rootView) {
    int id;
    // Left with the id of the first required view that is missing.
    missingId: {
      id = R.id.likeRvUserMedia;
      RecyclerView likeRvUserMedia = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (likeRvUserMedia == null) {
        break missingId;
      }

      id = R.id.likeUserAge;
      AppCompatTextView likeUserAge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (likeUserAge == null) {
        break missingId;
      }

      id = R.id.likeUserLikeInfo;
      AppCompatTextView likeUserLikeInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (likeUserLikeInfo == null) {
        break missingId;
      }

      id = R.id.likeUserName;
      AppCompatTextView likeUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (likeUserName == null) {
        break missingId;
      }

      id = R.id.likeUserPass;
      AppCompatImageView likeUserPass = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeUserPass == null) {
        break missingId;
      }

      // The root is cast midway, after five successful lookups. If the root is not a
      // ConstraintLayout, a ClassCastException is thrown here and the later three ids are never
      // checked, so that failure can hide a missing likeUserlike, userWlmNearby or useronline.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      // The resource id is spelled likeUserlike while the field is likeUserLike. Renaming the id
      // in the layout means changing this R.id reference as well, or the code no longer compiles.
      id = R.id.likeUserlike;
      AppCompatImageView likeUserLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeUserLike == null) {
        break missingId;
      }

      id = R.id.userWlmNearby;
      AppCompatTextView userWlmNearby = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userWlmNearby == null) {
        break missingId;
      }

      // In this layout, useronline must be a RoundTextView; a view of another type with this id
      // gives a ClassCastException instead of the missing-view exception.
      id = R.id.useronline;
      RoundTextView userOnline = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (userOnline == null) {
        break missingId;
      }

      // This argument order must match the constructor. Several parameters share the
      // AppCompatTextView or AppCompatImageView type, so a swap, for example of the pass and like
      // images, compiles but stores the wrong view in a field.
      return new WlmLikeUserBinding(layout, likeRvUserMedia, likeUserAge, likeUserLikeInfo, likeUserName, likeUserPass, likeUserLike, userWlmNearby, userOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public WlmLikeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView likeRvUserMedia, @NonNull AppCompatTextView likeUserAge,
      @NonNull AppCompatTextView likeUserLikeInfo, @NonNull AppCompatTextView likeUserName,
      @NonNull AppCompatImageView likeUserPass, @NonNull AppCompatImageView likeUserLike,
      @NonNull AppCompatTextView userWlmNearby, @NonNull RoundTextView userOnline) {
    this.rootView = rootView;
    this.likeRvUserMedia = likeRvUserMedia;
    this.likeUserAge = likeUserAge;
    this.likeUserLikeInfo = likeUserLikeInfo;
    this.likeUserName = likeUserName;
    this.likeUserPass = likeUserPass;
    this.likeUserLike = likeUserLike;
    this.userWlmNearby = userWlmNearby;
    this.userOnline = userOnline;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
