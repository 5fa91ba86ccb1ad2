/*
 * Binds the item_fbls_privacy_media layout, which holds an image view, a check image, a progress
 * LinearLayout, a RelativeLayout video flag and its duration text, all under a ConstraintLayout
 * root. inflate creates the layout and hands the root to bind, which looks up all five children in
 * order and builds the binding only when every one is present. The layout and four of the IDs come
 * from com.app.cryptosignal.R, while the flag_video ID comes from the imported io.rong.imkit.R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.dalravia.base.core.baseview.FbTextView;

import io.rong.imkit.R;

public final class PrivacyMediaItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout flagVideo;

  @NonNull
  public final FbTextView flagVideoDuration;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final LinearLayout photosProgress;

  public PrivacyMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flagVideo, @NonNull FbTextView flagVideoDuration,
      @NonNull AppCompatImageView ivCheck, @NonNull ImageView mediaImage,
      @NonNull LinearLayout photosProgress) {
    this.rootView = rootView;
    this.flagVideo = flagVideo;
    this.flagVideoDuration = flagVideoDuration;
    this.ivCheck = ivCheck;
    this.mediaImage = mediaImage;
    this.photosProgress = photosProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R, because the imported R class belongs
    // to a different package.
    View root = inflater.inflate(com.app.cryptosignal.R.layout.item_fbls_privacy_media, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, so parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyMediaItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Unlike the other four lookups, this ID resolves through the imported R class. The inflated
      // layout must contain a view with that ID, or binding stops at this first step.
      id = R.id.flag_video;
      RelativeLayout flagVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.flag_video);
      if (flagVideo == null) {
        break missingId;
      }

      id = com.app.cryptosignal.R.id.flag_video_duration;
      FbTextView flagVideoDuration = (FbTextView) ViewBindings.findChildViewById(rootView, com.app.cryptosignal.R.id.flag_video_duration);
      // Example: if flag_video is found but flag_video_duration is not, id equals the duration ID
      // at this break, and the exception names it.
      if (flagVideoDuration == null) {
        break missingId;
      }

      id = com.app.cryptosignal.R.id.ivCheck;
      AppCompatImageView ivCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, com.app.cryptosignal.R.id.ivCheck);
      if (ivCheck == null) {
        break missingId;
      }

      id = com.app.cryptosignal.R.id.mediaImage;
      ImageView mediaImage = (ImageView) ViewBindings.findChildViewById(rootView, com.app.cryptosignal.R.id.mediaImage);
      if (mediaImage == null) {
        break missingId;
      }

      id = com.app.cryptosignal.R.id.photos_progress;
      LinearLayout photosProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, com.app.cryptosignal.R.id.photos_progress);
      if (photosProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a ConstraintLayout.
      return new PrivacyMediaItemBinding((ConstraintLayout) rootView, flagVideo, flagVideoDuration,
          ivCheck, mediaImage, photosProgress);
    }
    // id holds whichever of the five IDs was assigned last before the failed lookup, resolved here
    // to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
