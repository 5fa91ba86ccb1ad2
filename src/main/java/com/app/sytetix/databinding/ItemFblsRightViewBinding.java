/*
 * View binding for the item_fbls_right_view layout. inflate creates the view tree and passes it to
 * bind, which finds four child views by ID and treats the root as rightItemRootView. A missing
 * view ends in an exception naming its ID; otherwise all the views end up in an instance whose
 * fields never change. getRoot and rightItemRootView return the same ConstraintLayout.
 */
package com.app.sytetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

import net.csdn.roundview.RoundView;

public final class ItemFblsRightViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rightItemRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundView mStroke;

  @NonNull
  public final AppCompatTextView rightItemCnt;

  /**
   * Filled from the root view itself, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rightItemRootView;

  @NonNull
  public final AppCompatImageView rightItemTT;

  @NonNull
  public final AppCompatTextView rightItemTitle;

  private ItemFblsRightViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundView mStroke, @NonNull AppCompatTextView rightItemCnt,
      @NonNull ConstraintLayout rightItemRootView, @NonNull AppCompatImageView rightItemTT,
      @NonNull AppCompatTextView rightItemTitle) {
    this.rootView = rootView;
    this.mStroke = mStroke;
    this.rightItemCnt = rightItemCnt;
    this.rightItemRootView = rightItemRootView;
    this.rightItemTT = rightItemTT;
    this.rightItemTitle = rightItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFblsRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFblsRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind receives the layout root; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_fbls_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFblsRightViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id first, so after a break id names the first absent view;
    // for example, a missing rightItemTT leaves id as R.id.rightItemTT.
    missingId: {
      id = R.id.mStroke;
      RoundView mStroke = ViewBindings.findChildViewById(rootView, id);
      if (mStroke == null) {
        break missingId;
      }

      id = R.id.rightItemCnt;
      AppCompatTextView rightItemCnt = ViewBindings.findChildViewById(rootView, id);
      if (rightItemCnt == null) {
        break missingId;
      }

      // A cast, not a search: the root must be a ConstraintLayout or this throws
      // ClassCastException before the later lookups run.
      ConstraintLayout rightItemRootView = (ConstraintLayout) rootView;

      id = R.id.rightItemTT;
      AppCompatImageView rightItemTT = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTT == null) {
        break missingId;
      }

      id = R.id.rightItemTitle;
      AppCompatTextView rightItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTitle == null) {
        break missingId;
      }

      // The root object fills both rootView and rightItemRootView.
      return new ItemFblsRightViewBinding((ConstraintLayout) rootView, mStroke, rightItemCnt,
          rightItemRootView, rightItemTT, rightItemTitle);
    }
    // getResourceName turns the failed int ID into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
