/*
 * Binds the main tab item layout and keeps typed references to the root, the bottom round view and
 * the tab icon. inflate builds the view tree and passes it to bind, which checks by id that three
 * required children exist. A missing child stops bind with an exception naming that id.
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
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

public final class ItemFblsMainTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomRoundView;

  @NonNull
  public final AppCompatImageView tabIcon;

  public ItemFblsMainTabBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View bottomRoundView, @NonNull AppCompatImageView tabIcon) {
    this.rootLayout = rootLayout;
    this.bottomRoundView = bottomRoundView;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFblsMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFblsMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fbls_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFblsMainTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bottomRound;
      // No cast is applied, so bottomRound may be any View type in the layout.
      View bottomRound = ViewBindings.findChildViewById(rootView, id);
      if (bottomRound == null) {
        break missingId;
      }

      id = R.id.main_tab_icon;
      AppCompatImageView mainTabIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainTabIcon == null) {
        break missingId;
      }

      // unreadView must be present for bind to succeed, but it is not stored, so callers can't
      // reach it through this binding.
      id = R.id.unreadView;
      AppCompatTextView unreadView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, which is checked only
      // after all three lookups pass.
      return new ItemFblsMainTabBinding((ConstraintLayout) rootView, bottomRound, mainTabIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
