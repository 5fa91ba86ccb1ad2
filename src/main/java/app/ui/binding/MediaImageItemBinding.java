/*
 * Binds the item_fbls_medias_image layout, exposing a ScaleAbleView, an image view and a video
 * container under a ConstraintLayout root. inflate builds the view tree and calls bind, which
 * returns a binding only when all three children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.app.sytetix.widgets.ScaleAbleView;
import com.app.cryptosignal.R;

public final class MediaImageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The field shares its name with its type. In an expression, Java resolves the simple name
   * ScaleAbleView to this field, or to a same-named local, rather than to the type. In casts and
   * declarations it still names the type.
   */
  public final ScaleAbleView ScaleAbleView;

  public final AppCompatImageView imageView;

  public final RelativeLayout videoContainer;

  public MediaImageItemBinding(ConstraintLayout rootView, ScaleAbleView ScaleAbleView,
      AppCompatImageView imageView, RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.ScaleAbleView = ScaleAbleView;
    this.imageView = imageView;
    this.videoContainer = videoContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static MediaImageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MediaImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true, addView is called on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.item_fbls_medias_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MediaImageItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ScaleAbleView;
      ScaleAbleView ScaleAbleView = (ScaleAbleView) ViewBindings.findChildViewById(rootView,id);
      if (ScaleAbleView == null) {
        break missingId;
      }
      // This cast runs after the ScaleAbleView lookup. A missing ScaleAbleView is therefore
      // reported before a root of the wrong type raises ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // imageView is found under medias_image_view and videoContainer under
      // medias_video_container.
      id = R.id.medias_image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView,id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.medias_video_container;
      RelativeLayout videoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView,id);
      if (videoContainer == null) {
        break missingId;
      }

      return new MediaImageItemBinding(root, ScaleAbleView, imageView,
          videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
