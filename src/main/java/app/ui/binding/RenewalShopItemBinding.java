/*
 * Binds a shop item layout, checking that seven children exist but keeping only the root as a
 * field, so any access to a child has to start from the root. The inflate overloads inflate the
 * layout and pass its root to bind. bind throws, naming the first missing child, if any lookup
 * comes back null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;
import com.dalravia.lib.common.views.widget.FbGradientTextView;

/**
 * The only state is the root view; the children verified in bind are not kept.
 */
public final class RenewalShopItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RenewalShopItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewalShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewalShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. The parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fbls_renewal_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewalShopItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break jumps past the return to the throw, with id naming the failed lookup.
    missingId: {
      id = R.id.renewalShopAvg;
      AppCompatTextView renewalShopAvg = ViewBindings.findChildViewById(rootView, R.id.renewalShopAvg);
      if (renewalShopAvg == null) {
        break missingId;
      }

      id = R.id.renewalShopItemContainer;
      ConstraintLayout renewalShopItemContainer = ViewBindings.findChildViewById(rootView, R.id.renewalShopItemContainer);
      if (renewalShopItemContainer == null) {
        break missingId;
      }

      id = R.id.renewalShopPopular;
      // The lookup is generic, so the layout view at this id must really be a FbGradientTextView.
      // Another class fails here with ClassCastException.
      FbGradientTextView renewalShopPopular = ViewBindings.findChildViewById(rootView, R.id.renewalShopPopular);
      if (renewalShopPopular == null) {
        break missingId;
      }

      id = R.id.renewalShopPrice;
      AppCompatTextView renewalShopPrice = ViewBindings.findChildViewById(rootView, R.id.renewalShopPrice);
      if (renewalShopPrice == null) {
        break missingId;
      }

      id = R.id.renewalShopPriceSave;
      AppCompatTextView renewalShopPriceSave = ViewBindings.findChildViewById(rootView, R.id.renewalShopPriceSave);
      if (renewalShopPriceSave == null) {
        break missingId;
      }

      id = R.id.renewalShopTime;
      AppCompatTextView renewalShopTime = ViewBindings.findChildViewById(rootView, R.id.renewalShopTime);
      if (renewalShopTime == null) {
        break missingId;
      }

      id = R.id.renewalShopUint;
      AppCompatTextView renewalShopUint = ViewBindings.findChildViewById(rootView, R.id.renewalShopUint);
      if (renewalShopUint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The seven children checked above are
      // not passed on.
      return new RenewalShopItemBinding((ConstraintLayout) rootView);
    }
    // Names the first missing child in check order: with renewalShopPrice and renewalShopUint both
    // absent, renewalShopPrice is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
