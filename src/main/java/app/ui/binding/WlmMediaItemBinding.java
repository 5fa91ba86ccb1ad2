/*
 * Wraps the itemview_wlm_media layout, a ConstraintLayout root with three AppCompatImageView
 * children, as typed non-null fields. inflate leads to bind, which looks up each image by id and
 * builds the binding only when all three exist; otherwise it throws a NullPointerException that
 * names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

/**
 * A view binding class for the layout file R.layout.itemview_wlm_media
 */
public final class WlmMediaItemBinding implements ViewBinding {
  /**
   * The root view of this view binding class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Returns the root view.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * This refers to the same object as rootView, because bind passes the root, cast to
   * ConstraintLayout, for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView likesIcon;

  @NonNull
  public final AppCompatImageView underNewIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  public WlmMediaItemBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout container,
                             @NonNull AppCompatImageView ivLikesUserMedia,
                             @NonNull AppCompatImageView ivUnderNew,
                             @NonNull AppCompatImageView likeFblsUserMore) {
    this.rootView = rootView;
    this.container = container;
    this.likesIcon = ivLikesUserMedia;
    this.underNewIcon = ivUnderNew;
    this.moreIcon = likeFblsUserMore;
  }

  @NonNull
  public static WlmMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params while attachToRoot stays false, so the call returns the
    // item root; attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.itemview_wlm_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmMediaItemBinding bind(@NonNull View rootView) {
    int id;
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than a missing-view error.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id tracks the current lookup, so when, e.g., ivUnderNew is absent, the nested checks exit
    // with id equal to R.id.ivUnderNew and that name goes into the message.
    id = R.id.ivLikesUserMedia;
    AppCompatImageView ivLikesUserMedia = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivLikesUserMedia);
    if (ivLikesUserMedia != null) {
      id = R.id.ivUnderNew;
      AppCompatImageView ivUnderNew = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivUnderNew);
      if (ivUnderNew != null) {
        id = R.id.likeFblsUserMore;
        AppCompatImageView likeFblsUserMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.likeFblsUserMore);
        if (likeFblsUserMore != null) {
          return new WlmMediaItemBinding((ConstraintLayout) rootView, container,
              ivLikesUserMedia, ivUnderNew, likeFblsUserMore);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
