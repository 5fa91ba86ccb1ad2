/*
 * Binds the media preview layout, keeping the exit button, top bar and photo view as typed fields.
 * inflate creates the view tree from content_fbls_media_preview and passes it to bind. bind checks
 * four child ids in order and throws a NullPointerException naming the first absent one. getRoot
 * returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.app.sytetix.widgets.ScaleAbleView;
import com.app.cryptosignal.R;

public final class MediaPreviewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView privacyExit;

  public final RelativeLayout privacyTopView;

  public final ImageView rcPhotoview;

  public MediaPreviewBinding(ConstraintLayout rootView, ImageView privacyExit,
      RelativeLayout privacyTopView, ImageView rcPhotoview) {
    this.rootView = rootView;
    this.privacyExit = privacyExit;
    this.privacyTopView = privacyTopView;
    this.rcPhotoview = rcPhotoview;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static MediaPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MediaPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies the parent's layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_fbls_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MediaPreviewBinding bind(View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // ScaleAbleView is checked first but not kept, so its absence is reported before any other
    // missing view.
    missingId: {
      id = R.id.ScaleAbleView;
      ScaleAbleView scaleAbleView = (ScaleAbleView) ViewBindings.findChildViewById(rootView, R.id.ScaleAbleView);
      if (scaleAbleView == null) {
        break missingId;
      }

      id = R.id.privacyExit;
      ImageView privacyExit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.privacyExit);
      if (privacyExit == null) {
        break missingId;
      }

      id = R.id.privacyTopView;
      RelativeLayout privacyTopView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.privacyTopView);
      if (privacyTopView == null) {
        break missingId;
      }

      // This id comes from the io.rong.sight library's R class, not the app's. The layout must
      // give the photo view that library's rc_photoView id, or bind throws naming it.
      id = io.rong.sight.R.id.rc_photoView;
      ImageView rcPhotoview = (ImageView) ViewBindings.findChildViewById(rootView, io.rong.sight.R.id.rc_photoView);
      if (rcPhotoview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new MediaPreviewBinding((ConstraintLayout) rootView, privacyExit, privacyTopView,
          rcPhotoview);
    }
    // getResourceName formats the failing id as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
