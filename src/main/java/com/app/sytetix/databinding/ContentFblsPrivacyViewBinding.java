/*
 * View binding for the content_fbls_privacy_view layout. Both inflate overloads build the view
 * tree and pass it to bind, which looks up eight required child views by ID. If any of them is
 * absent, bind throws and names the missing ID; otherwise it wraps them in an instance whose
 * fields never change. The root ConstraintLayout is held twice, as the private rootView_ returned
 * by getRoot and as the public rootView field, and bind passes the same object to both.
 */
package com.app.sytetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.blurview.BlurView;

import androidx.viewbinding.ViewBindings;

import io.rong.imkit.picture.photoview.PhotoView;

public final class ContentFblsPrivacyViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object that it also stores in the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView mediaVideoVolume;

  @NonNull
  public final RelativeLayout mediasVideoContainer;

  @NonNull
  public final ImageView privacyActionDel;

  @NonNull
  public final ImageView privacyActionSend;

  @NonNull
  public final BlurView privacyBottomBlurView;

  @NonNull
  public final ImageView privacyExit;

  @NonNull
  public final PhotoView privacyImageView;

  @NonNull
  public final BlurView privacyTopView;

  /**
   * Public handle to the root; it is the same object as rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private, so only bind creates instances, and only after every looked-up view has passed its
   * null check.
   */
  private ContentFblsPrivacyViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView mediaVideoVolume, @NonNull RelativeLayout mediasVideoContainer,
      @NonNull ImageView privacyActionDel, @NonNull ImageView privacyActionSend,
      @NonNull BlurView privacyBottomBlurView, @NonNull ImageView privacyExit,
      @NonNull PhotoView privacyImageView, @NonNull BlurView privacyTopView,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.mediaVideoVolume = mediaVideoVolume;
    this.mediasVideoContainer = mediasVideoContainer;
    this.privacyActionDel = privacyActionDel;
    this.privacyActionSend = privacyActionSend;
    this.privacyBottomBlurView = privacyBottomBlurView;
    this.privacyExit = privacyExit;
    this.privacyImageView = privacyImageView;
    this.privacyTopView = privacyTopView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ContentFblsPrivacyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params the root declares in the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFblsPrivacyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterward, so bind gets the
    // layout's own root and not the parent; when attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.content_fbls_privacy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFblsPrivacyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view; for example, if privacyExit is absent, id is R.id.privacyExit and the lookups
    // after it never run.
    missingId: {
      id = R.id.media_video_volume;
      AppCompatImageView mediaVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoVolume == null) {
        break missingId;
      }

      id = R.id.medias_video_container;
      RelativeLayout mediasVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediasVideoContainer == null) {
        break missingId;
      }

      id = R.id.privacyActionDel;
      ImageView privacyActionDel = ViewBindings.findChildViewById(rootView, id);
      if (privacyActionDel == null) {
        break missingId;
      }

      id = R.id.privacyActionSend;
      ImageView privacyActionSend = ViewBindings.findChildViewById(rootView, id);
      if (privacyActionSend == null) {
        break missingId;
      }

      id = R.id.privacyBottomBlurView;
      BlurView privacyBottomBlurView = ViewBindings.findChildViewById(rootView, id);
      if (privacyBottomBlurView == null) {
        break missingId;
      }

      id = R.id.privacyExit;
      ImageView privacyExit = ViewBindings.findChildViewById(rootView, id);
      if (privacyExit == null) {
        break missingId;
      }

      id = R.id.privacyImageView;
      PhotoView privacyImageView = ViewBindings.findChildViewById(rootView, id);
      if (privacyImageView == null) {
        break missingId;
      }

      id = R.id.privacyTopView;
      BlurView privacyTopView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTopView == null) {
        break missingId;
      }

      // No lookup is needed here, because the passed view must itself be the layout's root
      // ConstraintLayout; any other type throws ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The first and last arguments are the same root object, filling rootView_ and rootView.
      return new ContentFblsPrivacyViewBinding((ConstraintLayout) rootView, mediaVideoVolume,
          mediasVideoContainer, privacyActionDel, privacyActionSend, privacyBottomBlurView,
          privacyExit, privacyImageView, privacyTopView, rootView_);
    }
    // getResourceName turns the int ID into its readable package:type/name form, so the exception
    // text names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
