/*
 * Holds direct references to the ViewPager2 and the LinearLayout named LoopBannerDots in
 * R.layout.layout_fbls_loop_banner. inflate builds the layout and passes it to bind; bind can also
 * be called on an existing view of that layout, and it fails with an exception naming the first
 * missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

public final class LoopBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout LoopBannerDots;

  @NonNull
  public final ViewPager2 LoopBannerPager;

  public LoopBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LoopBannerDots, @NonNull ViewPager2 LoopBannerPager) {
    this.rootView = rootView;
    this.LoopBannerDots = LoopBannerDots;
    this.LoopBannerPager = LoopBannerPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only supplies layout params; attaching happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fbls_loop_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopBannerBinding bind(@NonNull View rootView) {
    int id;
    // The dots container is checked before the pager, so when both are missing the error names
    // LoopBannerDots.
    missingId: {
      id = R.id.LoopBannerDots;
      LinearLayout LoopBannerDots = ViewBindings.findChildViewById(rootView, id);
      if (LoopBannerDots == null) {
        break missingId;
      }

      id = R.id.LoopBannerPager;
      ViewPager2 LoopBannerPager = ViewBindings.findChildViewById(rootView, id);
      if (LoopBannerPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws.
      return new LoopBannerBinding((LinearLayout) rootView, LoopBannerDots, LoopBannerPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
