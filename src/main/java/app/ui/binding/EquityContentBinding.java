/*
 * Wraps the layout R.layout.itemview_fbls_equity_content so callers reach its icon and two text
 * views through fields instead of repeated lookups. Either call inflate, which builds the view
 * tree and hands it to bind, or call bind on a view already inflated from that layout; bind checks
 * the three children in order and throws if one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

public final class EquityContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivEquityIcon;

  @NonNull
  public final AppCompatTextView tvEquityDesc;

  @NonNull
  public final AppCompatTextView tvEquityTitle;

  public EquityContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivEquityIcon, @NonNull AppCompatTextView tvEquityDesc,
      @NonNull AppCompatTextView tvEquityTitle) {
    this.rootView = rootView;
    this.ivEquityIcon = ivEquityIcon;
    this.tvEquityDesc = tvEquityDesc;
    this.tvEquityTitle = tvEquityTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take the root's layout params from
    // the parent while adding it only below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.itemview_fbls_equity_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of the block,
    // so the throw below reports the first missing view; a missing tvEquityDesc, for example,
    // stops the search before tvEquityTitle is looked up.
    missingId: {
      id = R.id.ivEquityIcon;
      ImageFilterView ivEquityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEquityIcon == null) {
        break missingId;
      }

      id = R.id.tvEquityDesc;
      AppCompatTextView tvEquityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityDesc == null) {
        break missingId;
      }

      id = R.id.tvEquityTitle;
      AppCompatTextView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new EquityContentBinding((ConstraintLayout) rootView, ivEquityIcon, tvEquityDesc,
          tvEquityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
