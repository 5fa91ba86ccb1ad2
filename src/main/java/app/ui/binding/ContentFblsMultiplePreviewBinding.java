/*
 * Holds typed references to the views of the multiple-preview content layout, so callers need no
 * id lookups of their own. Both inflate overloads inflate the layout resource and pass the tree to
 * bind. bind finds each required child by id, stops at the first one absent, and otherwise hands
 * the found views to the constructor. The fields are final and set once, so a binding stays tied
 * to the tree it was built from; rootLayout and contentLayout refer to the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.FbTextView;
import com.dalravia.base.core.baseview.blurview.BlurView;

public final class ContentFblsMultiplePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final BlurView bottomBlurView;

  @NonNull
  public final AppCompatTextView previewPosition;

  @NonNull
  public final AppCompatImageView exitButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FbTextView timerText;

  @NonNull
  public final BlurView topBlurView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView previewList;

  /**
   * Stores its arguments without checking them; bind supplies views that were all found under one
   * root.
   */
  public ContentFblsMultiplePreviewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull BlurView bottomBlurView,
      @NonNull AppCompatTextView previewPosition, @NonNull AppCompatImageView exitButton,
      @NonNull ConstraintLayout contentLayout, @NonNull FbTextView timerText,
      @NonNull BlurView topBlurView, @NonNull ViewPager2 pager, @NonNull RecyclerView previewList) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.bottomBlurView = bottomBlurView;
    this.previewPosition = previewPosition;
    this.exitButton = exitButton;
    this.contentLayout = contentLayout;
    this.timerText = timerText;
    this.topBlurView = topBlurView;
    this.pager = pager;
    this.previewList = previewList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContentFblsMultiplePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to build its LayoutParams from, so its
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFblsMultiplePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies the root's LayoutParams and the
    // attaching is done by addView below; passing true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_fbls_multiple_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFblsMultiplePreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labelled block past the return to the throw below, with
    // id still holding the id not found. For example, if multipleExit is absent, the first three
    // lookups succeed and the error names multipleExit.
    missingId: {
      id = R.id.clMultipleBottomView;
      ConstraintLayout clMultipleBottomView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMultipleBottomView == null) {
        break missingId;
      }

      id = R.id.multiPleBottomBlurView;
      BlurView multiPleBottomBlurView = (BlurView) ViewBindings.findChildViewById(rootView, id);
      if (multiPleBottomBlurView == null) {
        break missingId;
      }

      id = R.id.multiPreviewPosition;
      AppCompatTextView multiPreviewPosition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (multiPreviewPosition == null) {
        break missingId;
      }

      id = R.id.multipleExit;
      AppCompatImageView multipleExit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (multipleExit == null) {
        break missingId;
      }

      // The root itself serves as contentLayout; if rootView is not a ConstraintLayout, this cast
      // throws ClassCastException after the first four lookups have passed.
      ConstraintLayout multipleRoot = (ConstraintLayout) rootView;

      id = R.id.multiple_rc_timer;
      FbTextView multipleRcTimer = (FbTextView) ViewBindings.findChildViewById(rootView, id);
      if (multipleRcTimer == null) {
        break missingId;
      }

      id = R.id.multipleTopView;
      BlurView multipleTopView = (BlurView) ViewBindings.findChildViewById(rootView, id);
      if (multipleTopView == null) {
        break missingId;
      }

      id = R.id.multipleVP;
      ViewPager2 multipleVP = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (multipleVP == null) {
        break missingId;
      }

      id = R.id.rcMultiplePreview;
      RecyclerView rcMultiplePreview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcMultiplePreview == null) {
        break missingId;
      }

      // rootView appears twice here: as rootLayout through this cast and as contentLayout through
      // multipleRoot.
      return new ContentFblsMultiplePreviewBinding((ConstraintLayout) rootView,
          clMultipleBottomView, multiPleBottomBlurView, multiPreviewPosition, multipleExit,
          multipleRoot, multipleRcTimer, multipleTopView, multipleVP, rcMultiplePreview);
    }
    // Reached only through a break, never after the return; getResourceName turns the numeric id
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
