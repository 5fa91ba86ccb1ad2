/*
 * Wraps an inflated banner item layout and exposes its description text, icon and title views as
 * fields, so callers avoid repeated id lookups. Both inflate overloads end in bind. bind finds
 * each child by id and checks that all three exist before it builds the object. A missing child
 * raises an exception naming the id instead of leaving a field null. Instances hold nothing beyond
 * these fixed view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

public final class FblsRightLoopBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView rightDesc;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView rightTitle;

  public static FblsRightLoopBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FblsRightLoopBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attaching is done
    // separately below; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_fbls_right_loop_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to ConstraintLayout happens only after all three children are found, so a
   * root of another type gives a ClassCastException rather than the missing-view exception.
   */
  public static FblsRightLoopBannerBinding bind(View rootView) {
    int id;
    // Left with the id of the first required view that is missing.
    missingId: {
      id = R.id.rightDesc;
      TextView rightDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightDesc == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      TextView rightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      return new FblsRightLoopBannerBinding(rightDesc, rightTitle, rightIcon, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The argument order (desc, title, icon, root) differs from the field order, and bind passes
   * them in this order; swapping the two TextView arguments would still compile but would mix up
   * the fields.
   */
  public FblsRightLoopBannerBinding(@NonNull TextView rightDesc,
      @NonNull TextView rightTitle, @NonNull AppCompatImageView rightIcon,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.rightDesc = rightDesc;
    this.rightIcon = rightIcon;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
