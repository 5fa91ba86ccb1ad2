/*
 * Binds a layout holding six ImageFilterView children and a Guideline, and exposes the six image
 * views as final fields. The inflate overloads inflate the layout and hand its root to bind. bind
 * confirms that all seven children exist before building the holder, and otherwise throws with the
 * missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

public final class ParticularPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView flagVideoL;

  @NonNull
  public final ImageFilterView flagVideoRB;

  @NonNull
  public final ImageFilterView flagVideoRT;

  @NonNull
  public final ImageFilterView ivImageL;

  @NonNull
  public final ImageFilterView ivImageRB;

  @NonNull
  public final ImageFilterView ivImageRT;

  /**
   * Assigns the views without checking them; bind verifies each one before calling this.
   */
  public ParticularPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView flagVideoL,
      @NonNull ImageFilterView flagVideoRB, @NonNull ImageFilterView flagVideoRT,
      @NonNull ImageFilterView ivImageL, @NonNull ImageFilterView ivImageRB,
      @NonNull ImageFilterView ivImageRT) {
    this.rootView = rootView;
    this.flagVideoL = flagVideoL;
    this.flagVideoRB = flagVideoRB;
    this.flagVideoRT = flagVideoRT;
    this.ivImageL = ivImageL;
    this.ivImageRB = ivImageRB;
    this.ivImageRT = ivImageRT;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticularPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticularPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout root, not the parent. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_fbls_particular_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticularPicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break exits to the throw with id set to the view just looked up.
    missingId: {
      id = R.id.flagVideoL;
      ImageFilterView flagVideoL = ViewBindings.findChildViewById(rootView, R.id.flagVideoL);
      if (flagVideoL == null) {
        break missingId;
      }

      id = R.id.flagVideoRB;
      ImageFilterView flagVideoRB = ViewBindings.findChildViewById(rootView, R.id.flagVideoRB);
      if (flagVideoRB == null) {
        break missingId;
      }

      id = R.id.flagVideoRT;
      ImageFilterView flagVideoRT = ViewBindings.findChildViewById(rootView, R.id.flagVideoRT);
      if (flagVideoRT == null) {
        break missingId;
      }

      id = R.id.ivImageL;
      ImageFilterView ivImageL = ViewBindings.findChildViewById(rootView, R.id.ivImageL);
      if (ivImageL == null) {
        break missingId;
      }

      id = R.id.ivImageRB;
      ImageFilterView ivImageRB = ViewBindings.findChildViewById(rootView, R.id.ivImageRB);
      if (ivImageRB == null) {
        break missingId;
      }

      id = R.id.ivImageRT;
      ImageFilterView ivImageRT = ViewBindings.findChildViewById(rootView, R.id.ivImageRT);
      if (ivImageRT == null) {
        break missingId;
      }

      // The Guideline must exist for bind to succeed, although no field exposes it. Removing it
      // from the layout makes bind throw.
      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's top element must be of that type, or
      // ClassCastException follows.
      return new ParticularPicBinding((ConstraintLayout) rootView, flagVideoL, flagVideoRB,
          flagVideoRT, ivImageL, ivImageRB, ivImageRT);
    }
    // Reports the first absent child in check order. If flagVideoRT and line are both missing,
    // flagVideoRT is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
