/*
 * Holds typed references to the views of the content_fbls_location layout so callers need not look
 * them up again. Either inflate overload inflates that layout and passes the root to bind. bind
 * finds each required child by id and builds the binding only when all are found; otherwise it
 * throws, naming the first id that failed. Callers then read the public fields, or call getRoot
 * for the same ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundTextView;

public final class LocationContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnContinue;

  @NonNull
  public final AppCompatImageView btnLater;

  @NonNull
  public final AppCompatTextView ivDesc;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  /**
   * Stores the views as given, without checks; bind is the path that makes sure each one is
   * non-null before calling this.
   */
  public LocationContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnContinue, @NonNull AppCompatImageView btnLater,
      @NonNull AppCompatTextView ivDesc, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLater = btnLater;
    this.ivDesc = ivDesc;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied, and the
   * caller must attach the root itself.
   */
  @NonNull
  public static LocationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. parent is passed only so root layout parameters are
    // generated for it, and attaching happens just below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_fbls_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationContentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed.
    // Lookups run in a fixed order, so if ivIcon and tvDesc were both absent, the message would
    // name ivIcon.
    missingId: {
      id = R.id.btnContinue;
      RoundTextView btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnLater;
      AppCompatImageView btnLater = ViewBindings.findChildViewById(rootView, R.id.btnLater);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.ivDesc;
      AppCompatTextView ivDesc = ViewBindings.findChildViewById(rootView, R.id.ivDesc);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.topBg;
      RoundImageView topBg = ViewBindings.findChildViewById(rootView, R.id.topBg);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LocationContentBinding((ConstraintLayout) rootView, btnContinue, btnLater, ivDesc,
          ivIcon, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
