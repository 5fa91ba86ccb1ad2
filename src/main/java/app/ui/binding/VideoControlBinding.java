/*
 * Binds layout_fbls_video_control and exposes only its ConstraintLayout root. Bind still insists
 * that four children exist before construction: an AppCompatImageView, an AppCompatSeekBar and two
 * AppCompatTextView labels. Code that needs those views must look them up from getRoot itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

public final class VideoControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root, so building one directly bypasses the child checks that bind makes.
   */
  public VideoControlBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when asked, and a null parent then fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.layout_fbls_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControlBinding bind(@NonNull View rootView) {
    // Only checks that the required children exist; none of them is kept in a field.
    int id;
    // Id is overwritten before each lookup, so a break leaves it at the failing one; for example,
    // it is R.id.tvVideoCurrentTime when the first two children exist and that one does not.
    missingId: {
      id = R.id.ivVideoPlayPause;
      AppCompatImageView ivVideoPlayPause = ViewBindings.findChildViewById(rootView, R.id.ivVideoPlayPause);
      if (ivVideoPlayPause == null) {
        break missingId;
      }

      id = R.id.playProgress;
      AppCompatSeekBar playProgress = ViewBindings.findChildViewById(rootView, R.id.playProgress);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.tvVideoCurrentTime;
      AppCompatTextView tvVideoCurrentTime = ViewBindings.findChildViewById(rootView, R.id.tvVideoCurrentTime);
      if (tvVideoCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvVideoTotalTime;
      AppCompatTextView tvVideoTotalTime = ViewBindings.findChildViewById(rootView, R.id.tvVideoTotalTime);
      if (tvVideoTotalTime == null) {
        break missingId;
      }

      // The four found views go out of scope here; only the cast root survives, and a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new VideoControlBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
