/*
 * Wraps the inflated layout_fbls_like_visitor layout, whose root is a LinearLayoutCompat, and
 * exposes eight children as final fields: two ConstraintLayout containers, two ImageFilterView
 * images, two AppCompatImageView borders and two RoundTextView counters. The inflate overloads
 * load the layout and delegate to bind. Bind requires all eight ids to resolve before it calls the
 * constructor. The constructor only stores references and checks nothing, so a directly built
 * instance carries no such guarantee.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

import net.csdn.roundview.RoundTextView;

public final class LikeVisitorBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clChatLike;

  @NonNull
  public final ConstraintLayout clChatVisitor;

  @NonNull
  public final ImageFilterView ivChatLike;

  @NonNull
  public final ImageFilterView ivChatVisitor;

  @NonNull
  public final AppCompatImageView ivLikesBorder;

  @NonNull
  public final AppCompatImageView ivVisitorBorder;

  @NonNull
  public final RoundTextView tvLikesNumber;

  @NonNull
  public final RoundTextView tvVisitorNumber;

  public LikeVisitorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clChatLike, @NonNull ConstraintLayout clChatVisitor,
      @NonNull ImageFilterView ivChatLike, @NonNull ImageFilterView ivChatVisitor,
      @NonNull AppCompatImageView ivLikesBorder, @NonNull AppCompatImageView ivVisitorBorder,
      @NonNull RoundTextView tvLikesNumber, @NonNull RoundTextView tvVisitorNumber) {
    this.rootView = rootView;
    this.clChatLike = clChatLike;
    this.clChatVisitor = clChatVisitor;
    this.ivChatLike = ivChatLike;
    this.ivChatVisitor = ivChatVisitor;
    this.ivLikesBorder = ivLikesBorder;
    this.ivVisitorBorder = ivVisitorBorder;
    this.tvLikesNumber = tvLikesNumber;
    this.tvVisitorNumber = tvVisitorNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-specific layout attributes are dropped and the result is
    // left unattached, ready for a caller to add it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed to the inflater only for layout params; attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fbls_like_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeVisitorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in an exception naming its id.
    int id;
    // Id is set before each lookup and left unchanged on a break, so the throw below reports the
    // first id that did not resolve. For example, with clChatLike and clChatVisitor present but
    // ivChatLike absent, id is R.id.ivChatLike when control falls out of the block.
    missingId: {
      id = R.id.clChatLike;
      ConstraintLayout clChatLike = ViewBindings.findChildViewById(rootView, R.id.clChatLike);
      if (clChatLike == null) {
        break missingId;
      }

      id = R.id.clChatVisitor;
      ConstraintLayout clChatVisitor = ViewBindings.findChildViewById(rootView, R.id.clChatVisitor);
      if (clChatVisitor == null) {
        break missingId;
      }

      id = R.id.ivChatLike;
      ImageFilterView ivChatLike = ViewBindings.findChildViewById(rootView, R.id.ivChatLike);
      if (ivChatLike == null) {
        break missingId;
      }

      id = R.id.ivChatVisitor;
      ImageFilterView ivChatVisitor = ViewBindings.findChildViewById(rootView, R.id.ivChatVisitor);
      if (ivChatVisitor == null) {
        break missingId;
      }

      id = R.id.ivLikesBorder;
      AppCompatImageView ivLikesBorder = ViewBindings.findChildViewById(rootView, R.id.ivLikesBorder);
      if (ivLikesBorder == null) {
        break missingId;
      }

      id = R.id.ivVisitorBorder;
      AppCompatImageView ivVisitorBorder = ViewBindings.findChildViewById(rootView, R.id.ivVisitorBorder);
      if (ivVisitorBorder == null) {
        break missingId;
      }

      id = R.id.tvLikesNumber;
      RoundTextView tvLikesNumber = ViewBindings.findChildViewById(rootView, R.id.tvLikesNumber);
      if (tvLikesNumber == null) {
        break missingId;
      }

      id = R.id.tvVisitorNumber;
      RoundTextView tvVisitorNumber = ViewBindings.findChildViewById(rootView, R.id.tvVisitorNumber);
      if (tvVisitorNumber == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the inflated root is not a LinearLayoutCompat.
      return new LikeVisitorBinding((LinearLayoutCompat) rootView, clChatLike, clChatVisitor,
          ivChatLike, ivChatVisitor, ivLikesBorder, ivVisitorBorder, tvLikesNumber,
          tvVisitorNumber);
    }
    // getResourceName turns the numeric id into package:type/entry text, so the message names the
    // layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
