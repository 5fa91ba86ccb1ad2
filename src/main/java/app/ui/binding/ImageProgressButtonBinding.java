/*
 * Holds typed references to the image, progress bar and rounded frame of the
 * item_fbls_img_progress_button layout. Callers either inflate the layout or pass an already
 * inflated view to bind, and both paths end in bind, which resolves each child by id and throws
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

import net.csdn.roundview.RoundFrameLayout;

public final class ImageProgressButtonBinding implements ViewBinding {
  @NonNull
  public final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RoundFrameLayout itemFblsImgProgressButton;

  @NonNull
  public final ProgressBar progressButtonLoading;

  public ImageProgressButtonBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull RoundFrameLayout itemFblsImgProgressButton,
      @NonNull ProgressBar progressButtonLoading) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.itemFblsImgProgressButton = itemFblsImgProgressButton;
    this.progressButtonLoading = progressButtonLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater apply the parent's layout
    // parameters to the root, and returns the root itself rather than the parent; the addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_fbls_img_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageProgressButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      // The root view itself fills this field, so rootView and itemFblsImgProgressButton are the
      // same object and no lookup can fail for it.
      RoundFrameLayout itemFblsImgProgressButton = (RoundFrameLayout) rootView;

      id = R.id.progress_button_loading;
      ProgressBar progressButtonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_button_loading);
      if (progressButtonLoading == null) {
        break missingId;
      }

      return new ImageProgressButtonBinding((RoundFrameLayout) rootView, ivImage,
          itemFblsImgProgressButton, progressButtonLoading);
    }
    // The numeric id set just before the failed break is turned into its resource name so the
    // message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
