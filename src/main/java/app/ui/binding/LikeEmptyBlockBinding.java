/*
 * Holds typed references to the views of an empty-state block with an icon, a title, content text
 * and two action buttons. The inflate methods inflate that layout and pass its root to bind. bind
 * looks up every required child by id and builds the binding, or throws with the name of the first
 * id it cannot find. Callers then reach the views through the final fields and the root through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.FbTextView;

import androidx.viewbinding.ViewBindings;

public final class LikeEmptyBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FbTextView actionBtnOne;

  @NonNull
  public final FbTextView actionBtnTwo;

  @NonNull
  public final FbTextView content;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FbTextView title;

  public LikeEmptyBlockBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FbTextView actionBtnOne, @NonNull FbTextView actionBtnTwo,
      @NonNull FbTextView content, @NonNull LinearLayout contentRoot,
      @NonNull AppCompatImageView icon, @NonNull FbTextView title) {
    this.rootLayout = rootLayout;
    this.actionBtnOne = actionBtnOne;
    this.actionBtnTwo = actionBtnTwo;
    this.content = content;
    this.contentRoot = contentRoot;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LikeEmptyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeEmptyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the block's own root rather than the parent;
    // addView attaches it only when asked.
    View root = inflater.inflate(R.layout.itemview_fbls_block_likeempty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeEmptyBlockBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return while id still
    // holds the id that failed. For example, if the content view is absent, the message carries
    // the resource name of R.id.likeEmptyContent.
    missingId: {
      id = R.id.likeEmptyActionBtnOne;
      // The cast assumes the found view has this type; a view of another class under this id
      // throws ClassCastException instead of being reported missing.
      FbTextView actionBtnOne = (FbTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionBtnOne == null) {
        break missingId;
      }

      id = R.id.likeEmptyActionBtnTwo;
      FbTextView actionBtnTwo = (FbTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionBtnTwo == null) {
        break missingId;
      }

      id = R.id.likeEmptyContent;
      FbTextView content = (FbTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.likeEmptyContentRoot;
      LinearLayout contentRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.likeEmptyIcon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.likeEmptyTitle;
      FbTextView title = (FbTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; this cast runs only after all six children are
      // found.
      return new LikeEmptyBlockBinding((ConstraintLayout) rootView, actionBtnOne, actionBtnTwo,
          content, contentRoot, icon, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
