package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.cryptosignal.R;
import com.app.sytetix.widgets.AutoRecycleView;

/**
 * Binding of layout_fbls_auto_greet (a merge layout): rootView is the view it was merged into.
 */
public final class LayoutFblsAutoGreetBinding implements ViewBinding {
  public final View rootView;
  public final AutoRecycleView topRecyclerView;
  public final AutoRecycleView bottomRecyclerView;

  private LayoutFblsAutoGreetBinding(View rootView, AutoRecycleView topRecyclerView,
      AutoRecycleView bottomRecyclerView) {
    this.rootView = rootView;
    this.topRecyclerView = topRecyclerView;
    this.bottomRecyclerView = bottomRecyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first missing row. */
  public static LayoutFblsAutoGreetBinding bind(View rootView) {
    int id = R.id.topRecyclerView;
    AutoRecycleView top = ViewBindings.findChildViewById(rootView, id);
    if (top != null) {
      id = R.id.bottomRecyclerView;
      AutoRecycleView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom != null) {
        return new LayoutFblsAutoGreetBinding(rootView, top, bottom);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
