/*
 * View binding for the item_fbls_incognito_switch_view layout. inflate creates the view tree and
 * hands it to bind, which looks up four child views by ID and uses the root itself as
 * incognitoRoot. It throws naming the first missing ID, or returns an instance whose fields never
 * change. getRoot and incognitoRoot give back the same LinearLayoutCompat.
 */
package com.app.sytetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.FbTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemFblsIncognitoSwitchViewBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes it in as the same object as incognitoRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView incognitoEye;

  /**
   * Not looked up by ID: this is the root view cast to LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat incognitoRoot;

  @NonNull
  public final TextView incognitoSwitch;

  @NonNull
  public final FbTextView incognitoTips;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * Private, so instances come only from bind, after every lookup has passed.
   */
  private ItemFblsIncognitoSwitchViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView incognitoEye, @NonNull LinearLayoutCompat incognitoRoot,
      @NonNull TextView incognitoSwitch, @NonNull FbTextView incognitoTips,
      @NonNull AppCompatImageView ivSelect) {
    this.rootView = rootView;
    this.incognitoEye = incognitoEye;
    this.incognitoRoot = incognitoRoot;
    this.incognitoSwitch = incognitoSwitch;
    this.incognitoTips = incognitoTips;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFblsIncognitoSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFblsIncognitoSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when asked, so bind sees the layout root; parent
    // must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_fbls_incognito_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFblsIncognitoSwitchViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found; for
    // example, a missing incognitoTips leaves id as R.id.incognitoTips.
    missingId: {
      id = R.id.incognitoEye;
      AppCompatImageView incognitoEye = ViewBindings.findChildViewById(rootView, id);
      if (incognitoEye == null) {
        break missingId;
      }

      // Because the root is cast here rather than searched for, a wrong root type throws
      // ClassCastException, not the missing-view error below.
      LinearLayoutCompat incognitoRoot = (LinearLayoutCompat) rootView;

      id = R.id.incognitoSwitch;
      TextView incognitoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (incognitoSwitch == null) {
        break missingId;
      }

      id = R.id.incognitoTips;
      FbTextView incognitoTips = ViewBindings.findChildViewById(rootView, id);
      if (incognitoTips == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as incognitoRoot.
      return new ItemFblsIncognitoSwitchViewBinding((LinearLayoutCompat) rootView, incognitoEye,
          incognitoRoot, incognitoSwitch, incognitoTips, ivSelect);
    }
    // Builds the error from the resource name of the last id set, which is the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
