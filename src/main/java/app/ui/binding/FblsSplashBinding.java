/*
 * Holds the views of a splash ad screen: the timer container, the ad image and the root. The
 * inflate overloads inflate the layout and hand it to bind. bind requires three children by id
 * and, if any is absent, throws with that id's resource name. A constructed instance therefore
 * always has non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

public final class FblsSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout timerLayout;

  @NonNull
  public final ImageView adImage;

  public static FblsSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FblsSplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params, while the false flag leaves
    // attaching to the explicit addView, so bind receives the root itself rather than the parent.
    View root = inflater.inflate(R.layout.content_fbls_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FblsSplashBinding bind(View rootView) {
    int id;
    // Left with the id of the first required view that is missing.
    missingId: {
      id = R.id.ll_timer;
      RelativeLayout timerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.sd_ad_img;
      ImageView adImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      // This text view must be present for bind to succeed, although the binding keeps no field
      // for it.
      id = R.id.tv_timer;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a wrong root type shows up as a
      // ClassCastException only once all child ids have been found.
      return new FblsSplashBinding((ConstraintLayout) rootView, timerLayout, adImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FblsSplashBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout timerLayout,
      @NonNull ImageView adImage) {
    this.rootView = rootView;
    this.timerLayout = timerLayout;
    this.adImage = adImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
