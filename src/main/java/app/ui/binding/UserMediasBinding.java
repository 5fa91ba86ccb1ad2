/*
 * Binds the user medias item layout, giving fields for two FbRectIndicator views, the play and
 * volume image views, and the ViewPager2. inflate creates the layout and passes it to bind, which
 * requires the five children in a fixed order and throws naming the first absent one. The root
 * ConstraintLayout is exposed twice, as rootView for getRoot and as root, and both fields refer to
 * the same object.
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
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.widgets.FbRectIndicator;
import com.app.cryptosignal.R;

public final class UserMediasBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FbRectIndicator mediaRectIndicator;

  @NonNull
  public final FbRectIndicator mediaTopIndicator;

  @NonNull
  public final AppCompatImageView mediaVideoPlayBtn;

  @NonNull
  public final AppCompatImageView mediaVideoVolume;

  @NonNull
  public final ViewPager2 mediaViewPager;

  /**
   * Same instance as rootView; bind casts the root view once for each constructor parameter.
   */
  @NonNull
  public final ConstraintLayout root;

  public UserMediasBinding(@NonNull ConstraintLayout rootView,
      @NonNull FbRectIndicator mediaRectIndicator, @NonNull FbRectIndicator mediaTopIndicator,
      @NonNull AppCompatImageView mediaVideoPlayBtn, @NonNull AppCompatImageView mediaVideoVolume,
      @NonNull ViewPager2 mediaViewPager, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.mediaRectIndicator = mediaRectIndicator;
    this.mediaTopIndicator = mediaTopIndicator;
    this.mediaVideoPlayBtn = mediaVideoPlayBtn;
    this.mediaVideoVolume = mediaVideoVolume;
    this.mediaViewPager = mediaViewPager;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMediasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMediasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used for layout params only; a true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_fbls_user_medias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMediasBinding bind(@NonNull View rootView) {
    int id;
    // The search order is indicator, top indicator, play button, volume, pager; if both volume and
    // pager are missing, id is left at R.id.media_video_volume and that is the name reported.
    missingId: {
      id = R.id.media_rect_indicator;
      FbRectIndicator mediaRectIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mediaRectIndicator == null) {
        break missingId;
      }

      id = R.id.media_top_indicator;
      FbRectIndicator mediaTopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mediaTopIndicator == null) {
        break missingId;
      }

      id = R.id.media_video_play_btn;
      AppCompatImageView mediaVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoPlayBtn == null) {
        break missingId;
      }

      id = R.id.media_video_volume;
      AppCompatImageView mediaVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoVolume == null) {
        break missingId;
      }

      id = R.id.media_view_pager;
      ViewPager2 mediaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewPager == null) {
        break missingId;
      }

      // The root has no ID lookup of its own; it is the view passed in, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new UserMediasBinding((ConstraintLayout) rootView, mediaRectIndicator,
          mediaTopIndicator, mediaVideoPlayBtn, mediaVideoVolume, mediaViewPager, root);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
