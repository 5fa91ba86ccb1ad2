/*
 * Wraps the dialog_fbls_shop_loading layout, whose root is a RoundLinearLayout. bind requires a
 * ProgressBar and an AppCompatTextView to be present but keeps only the root, so those two
 * children are checked and not exposed through fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

import net.csdn.roundview.RoundLinearLayout;

public final class ShopLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  public ShopLoadingDialogBinding(@NonNull RoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R, because the imported R class belongs
    // to a different package.
    View root = inflater.inflate(com.app.cryptosignal.R.layout.dialog_fbls_shop_loading, parent, false);
    if (attachToParent) {
      // A caller that asks to attach must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopLoadingDialogBinding bind(@NonNull View rootView) {
    // Checks that each required child exists; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The loading ID comes from the imported io.rong.imkit.R, while the progress_button_text
      // lookup below uses the app's R class.
      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = com.app.cryptosignal.R.id.progress_button_text;
      AppCompatTextView progressButtonText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.app.cryptosignal.R.id.progress_button_text);
      if (progressButtonText == null) {
        break missingId;
      }

      // Throws ClassCastException if the dialog's root is not a RoundLinearLayout.
      return new ShopLoadingDialogBinding((RoundLinearLayout) rootView);
    }
    // id is either the loading ID or the progress_button_text ID, depending on which lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
