/*
 * Gives typed, non-null access to the views of an image-viewing layout so callers need no repeated
 * lookups. Both inflate overloads end in bind, and bind can also take an already inflated root
 * directly. bind finds each required child in a fixed order and either builds the binding or
 * throws, naming the first child it could not find. All fields are final and set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.FbTextView;
import com.dalravia.base.core.baseview.blurview.BlurView;

import io.rong.imkit.picture.widget.longimage.SubsamplingScaleImageView;

public final class ImImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurTopBackground;

  @NonNull
  public final ConstraintLayout imageTopLayout;

  @NonNull
  public final ImageView imFailImage;

  @NonNull
  public final AppCompatImageView imImageExit;

  @NonNull
  public final TextView imImageText;

  @NonNull
  public final SubsamplingScaleImageView imImageView;

  @NonNull
  public final FbTextView rcTimer;

  public ImImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurTopBackground, @NonNull ConstraintLayout imageTopLayout,
      @NonNull ImageView imFailImage, @NonNull AppCompatImageView imImageExit,
      @NonNull TextView imImageText, @NonNull SubsamplingScaleImageView imImageView,
      @NonNull FbTextView rcTimer) {
    this.rootView = rootView;
    this.blurTopBackground = blurTopBackground;
    this.imageTopLayout = imageTopLayout;
    this.imFailImage = imFailImage;
    this.imImageExit = imImageExit;
    this.imImageText = imImageText;
    this.imImageView = imImageView;
    this.rcTimer = rcTimer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params while the
    // returned view stays the layout root, so bind always receives that root and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.content_fbls_im_image, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImImageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id of the first
    // missing view; when several views are absent, the lookup order decides which one is reported.
    missingId: {
      id = R.id.clImImageTop;
      // findChildViewById searches the root's descendants; a child found with the wrong type fails
      // here with a ClassCastException rather than taking the missing-id path.
      BlurView blurTopBackground = (BlurView) ViewBindings.findChildViewById(rootView,
          R.id.clImImageTop);
      if (blurTopBackground == null) {
        break missingId;
      }

      ConstraintLayout imageTopLayout = (ConstraintLayout) rootView;

      id = R.id.imFailImage;
      ImageView imFailImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imFailImage);
      if (imFailImage == null) {
        break missingId;
      }

      id = R.id.imImageExit;
      AppCompatImageView imImageExit = (AppCompatImageView) ViewBindings.findChildViewById(
          rootView, R.id.imImageExit);
      if (imImageExit == null) {
        break missingId;
      }

      id = R.id.imImageText;
      TextView imImageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.imImageText);
      if (imImageText == null) {
        break missingId;
      }

      id = R.id.imImageView;
      SubsamplingScaleImageView imImageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(
          rootView, R.id.imImageView);
      if (imImageView == null) {
        break missingId;
      }

      id = R.id.mediasVideo;
      FrameLayout mediasVideo = (FrameLayout) ViewBindings.findChildViewById(rootView,
          R.id.mediasVideo);
      if (mediasVideo == null) {
        break missingId;
      }

      id = R.id.rc_timer;
      FbTextView rcTimer = (FbTextView) ViewBindings.findChildViewById(rootView, R.id.rc_timer);
      if (rcTimer == null) {
        break missingId;
      }

      return new ImImageBinding(imageTopLayout, blurTopBackground, imageTopLayout,
          imFailImage, imImageExit, imImageText, imImageView, rcTimer);
    }
    // getResourceName turns the numeric id back into its full package:type/name form, so the
    // exception names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
