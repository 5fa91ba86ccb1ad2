/*
 * Gives typed access to the three image views of one item in a multiple-send media list, such as
 * an item inside a RecyclerView adapter. inflate builds the item's layout and hands its root to
 * bind, or a caller can pass an existing root to bind directly. bind requires all three children
 * and the root to be a ConstraintLayout, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class MultipleSendChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView flagVideo;

  @NonNull
  public final ImageFilterView ivMedia;

  @NonNull
  public final ImageFilterView ivSelect;

  public MultipleSendChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView flagVideo, @NonNull ImageFilterView ivMedia,
      @NonNull ImageFilterView ivSelect) {
    this.rootView = rootView;
    this.flagVideo = flagVideo;
    this.ivMedia = ivMedia;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleSendChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleSendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and two of the ids are qualified with the app's R class, because the plain R
    // imported here is the library's.
    View root = inflater.inflate(com.app.cryptosignal.R.layout.itemview_fbls_multiple_send_child,
        parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleSendChildBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // not found.
    missingId: {
      // This id comes from the imported library R class, but it is still looked up in the same
      // inflated item tree as the others.
      id = R.id.flag_video;
      ImageFilterView flagVideo = (ImageFilterView) ViewBindings.findChildViewById(rootView,
          R.id.flag_video);
      if (flagVideo == null) {
        break missingId;
      }

      id = com.app.cryptosignal.R.id.ivMedia;
      ImageFilterView ivMedia = (ImageFilterView) ViewBindings.findChildViewById(
          rootView, com.app.cryptosignal.R.id.ivMedia);
      if (ivMedia == null) {
        break missingId;
      }

      id = com.app.cryptosignal.R.id.ivSelect;
      ImageFilterView ivSelect = (ImageFilterView) ViewBindings.findChildViewById(
          rootView, com.app.cryptosignal.R.id.ivSelect);
      if (ivSelect == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout throws a
      // ClassCastException only after all three children are found.
      return new MultipleSendChildBinding((ConstraintLayout) rootView, flagVideo, ivMedia,
          ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
