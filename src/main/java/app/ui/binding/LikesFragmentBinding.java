/*
 * Binds the fragment_fbls_likes layout. inflate builds the view tree and passes it to bind, which
 * requires four children by id but exposes only the tab layout and the view pager. The included
 * title bar is handed to TitleBarBinding.bind before the binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.app.cryptosignal.R;
import com.google.android.material.tabs.TabLayout;

public final class LikesFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public LikesFragmentBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LikesFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LikesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fbls_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LikesFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // tabLayout comes from homeTabLayout and viewPager from homeTabViewpager, so the field names
      // differ from the layout ids.
      id = R.id.homeTabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView,id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.homeTabViewpager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView,id);
      if (viewPager == null) {
        break missingId;
      }

      // This id is read from io.rong.imkit.R rather than the app's R. The lookup therefore matches
      // only if the layout's status bar view carries that id.
      id = io.rong.imkit.R.id.rl_statusBar;
      RelativeLayout rlStatusBar = (RelativeLayout) ViewBindings.findChildViewById(rootView,id);
      if (rlStatusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView,id);
      if (titleBar == null) {
        break missingId;
      }
      // The binding this returns is discarded, so the call matters here only through any exception
      // it throws.
      TitleBarBinding.bind(titleBar);

      // The root is cast to LinearLayout last, after all four children are found. A missing child
      // is therefore reported before a root of the wrong type.
      return new LikesFragmentBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
