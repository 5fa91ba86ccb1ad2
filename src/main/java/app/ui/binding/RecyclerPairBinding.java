/*
 * Binds the two AutoRecycleView children of an already inflated layout. Unlike the other bindings
 * it offers only bind, so the caller must inflate the layout itself. The root is kept as a plain
 * View with no cast, so any root type is accepted as long as both children are present.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.widgets.AutoRecycleView;
import com.app.cryptosignal.R;

// 上下recyclerView
public final class RecyclerPairBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AutoRecycleView bottomRecyclerView;

  @NonNull
  public final AutoRecycleView topRecyclerView;

  public RecyclerPairBinding(@NonNull View rootView,
      @NonNull AutoRecycleView bottomRecyclerView, @NonNull AutoRecycleView topRecyclerView) {
    this.rootView = rootView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.topRecyclerView = topRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPairBinding bind(@NonNull View rootView) {
    int id;
    // The bottom list is looked up first, so if both lists are missing the exception names
    // bottomRecyclerView.
    missingId: {
      id = R.id.bottomRecyclerView;
      AutoRecycleView bottomRecyclerView = (AutoRecycleView) ViewBindings.findChildViewById(
          rootView, R.id.bottomRecyclerView);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.topRecyclerView;
      AutoRecycleView topRecyclerView = (AutoRecycleView) ViewBindings.findChildViewById(
          rootView, R.id.topRecyclerView);
      if (topRecyclerView == null) {
        break missingId;
      }

      return new RecyclerPairBinding(rootView, bottomRecyclerView, topRecyclerView);
    }
    // After a break, id holds the first missing list's id, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
