/*
 * Gives typed access to the itemview_fbls_multiple_send layout: a title text view and a
 * RecyclerView under a LinearLayoutCompat root. The inflate overloads lead into bind, which finds
 * both children and builds the binding only if both exist; otherwise it throws and names the first
 * ID that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

public final class MultipleSendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final AppCompatTextView tvTitle;

  public MultipleSendItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvMedia, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvMedia = rvMedia;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root and not parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.itemview_fbls_multiple_send, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleSendItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.rvMedia;
      RecyclerView rvMedia = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvMedia);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        // Leaving here keeps id set to R.id.tvTitle, so a missing title is the one named even
        // though rvMedia was found.
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new MultipleSendItemBinding((LinearLayoutCompat) rootView, rvMedia, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
