/*
 * Provides typed access to the eight views of a visitor list item, including avatar, online
 * marker, nickname, age, address and view count. inflate inflates itemview_fbls_visitor and passes
 * the root to bind. bind finds every child by id, casts it to the expected widget class and keeps
 * all eight in the binding. getRoot returns the ConstraintLayout root. If any child is missing,
 * bind throws a NullPointerException that names the first missing id in lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.app.cryptosignal.R;
import com.dalravia.lib.common.views.widget.FbGradientTextView;

import net.csdn.roundview.RoundImageView;

public final class VisitorItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView visitorAddress;

  public final TextView visitorAge;

  public final RoundImageView visitorNew;

  public final TextView visitorNickname;

  public final ImageFilterView visitorUserAvatar;

  public final AppCompatImageView visitorUserOnline;

  public final FbGradientTextView visitorViewCount;

  public final AppCompatTextView visitorViewedYou;

  /**
   * The constructor stores the views as given without checking them, so only bind guarantees that
   * every field is non-null.
   */
  public VisitorItemBinding(ConstraintLayout rootView, TextView visitorAddress, TextView visitorAge,
      RoundImageView visitorNew, TextView visitorNickname, ImageFilterView visitorUserAvatar,
      AppCompatImageView visitorUserOnline, FbGradientTextView visitorViewCount,
      AppCompatTextView visitorViewedYou) {
    this.rootView = rootView;
    this.visitorAddress = visitorAddress;
    this.visitorAge = visitorAge;
    this.visitorNew = visitorNew;
    this.visitorNickname = visitorNickname;
    this.visitorUserAvatar = visitorUserAvatar;
    this.visitorUserOnline = visitorUserOnline;
    this.visitorViewCount = visitorViewCount;
    this.visitorViewedYou = visitorViewedYou;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static VisitorItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VisitorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent and false gives the item the parent's layout params without adding it.
    // The one-argument overload passes a null parent, so no parent params apply.
    View root = inflater.inflate(R.layout.itemview_fbls_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VisitorItemBinding bind(View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // The lookup order decides which id is reported when several are missing. If both visitorAge
    // and visitorViewCount are absent, the message names visitorAge.
    missingId: {
      id = R.id.visitorAddress;
      TextView visitorAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.visitorAddress);
      if (visitorAddress == null) {
        break missingId;
      }

      id = R.id.visitorAge;
      TextView visitorAge = (TextView) ViewBindings.findChildViewById(rootView, R.id.visitorAge);
      if (visitorAge == null) {
        break missingId;
      }

      id = R.id.visitorNew;
      RoundImageView visitorNew = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.visitorNew);
      if (visitorNew == null) {
        break missingId;
      }

      id = R.id.visitorNickname;
      TextView visitorNickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.visitorNickname);
      if (visitorNickname == null) {
        break missingId;
      }

      id = R.id.visitorUserAvatar;
      // Each cast must match the class declared in the layout. A view with the right id but
      // another type throws ClassCastException rather than being reported as missing.
      ImageFilterView visitorUserAvatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.visitorUserAvatar);
      if (visitorUserAvatar == null) {
        break missingId;
      }

      id = R.id.visitorUserOnline;
      AppCompatImageView visitorUserOnline = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.visitorUserOnline);
      if (visitorUserOnline == null) {
        break missingId;
      }

      id = R.id.visitorViewCount;
      // visitorViewCount must be the library gradient text view class, not a plain TextView, or
      // this cast fails.
      FbGradientTextView visitorViewCount = (FbGradientTextView) ViewBindings.findChildViewById(rootView, R.id.visitorViewCount);
      if (visitorViewCount == null) {
        break missingId;
      }

      id = R.id.visitorViewedYou;
      AppCompatTextView visitorViewedYou = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.visitorViewedYou);
      if (visitorViewedYou == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fails with ClassCastException if the item layout's root
      // is another type.
      return new VisitorItemBinding((ConstraintLayout) rootView, visitorAddress, visitorAge,
          visitorNew, visitorNickname, visitorUserAvatar, visitorUserOnline, visitorViewCount,
          visitorViewedYou);
    }
    // The message uses the resource name of the id left in id when the block broke out, ending in
    // id/visitorViewedYou if only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
