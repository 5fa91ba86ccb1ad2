/*
 * Binds the content_fbls_profile_visitor layout. inflate builds the view tree and calls bind,
 * which looks up five children in order and stops at the first one that is absent. Only the back
 * image, the visitor list and the unlock text are kept as fields. The top background and the title
 * must exist but are not exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.recyclerview.PullRecyclerView;

public final class ProfileVisitorContentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Filled from the leftBack id, not from an id named after the field.
   */
  public final AppCompatImageView backImage;

  public final PullRecyclerView visitorList;

  public final AppCompatTextView visitorUnlock;

  public ProfileVisitorContentBinding(ConstraintLayout rootView, AppCompatImageView backImage,
      PullRecyclerView visitorList, AppCompatTextView visitorUnlock) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.visitorList = visitorList;
    this.visitorUnlock = visitorUnlock;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ProfileVisitorContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileVisitorContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attachment is left to the
    // addView call, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_fbls_profile_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileVisitorContentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.leftBack;
      AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView,id);
      if (backImage == null) {
        break missingId;
      }

      // topBg and tvTitle are looked up only to enforce their presence. Deleting either from the
      // layout makes every bind call throw.
      id = R.id.topBg;
      AppCompatImageView topBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView,id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.visitorListRv;
      PullRecyclerView visitorList = (PullRecyclerView) ViewBindings.findChildViewById(rootView,id);
      if (visitorList == null) {
        break missingId;
      }

      id = R.id.visitorUnlock;
      AppCompatTextView visitorUnlock = (AppCompatTextView) ViewBindings.findChildViewById(rootView,id);
      if (visitorUnlock == null) {
        break missingId;
      }

      // The root cast comes after all five lookups. A missing child is therefore reported by name
      // before a root that is not a ConstraintLayout raises ClassCastException.
      return new ProfileVisitorContentBinding((ConstraintLayout) rootView, backImage,
          visitorList, visitorUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
