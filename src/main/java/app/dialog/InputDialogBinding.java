/*
 * Binds an already inflated input dialog view to its text input layout and warning text view. Only
 * bind is offered, so the caller must supply the view. bind also requires an edit text child and
 * throws, naming the first of the three IDs it cannot find.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.res.ImageLoader.IdResources;

import androidx.viewbinding.ViewBindings;

public final class InputDialogBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final TextView warnInfo;

  public InputDialogBinding(@NonNull View rootView, @NonNull TextInputLayout textLayout,
      @NonNull TextView warnInfo) {
    this.rootView = rootView;
    this.textLayout = textLayout;
    this.warnInfo = warnInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Any break skips the return and falls through to the throw, with id naming the failed lookup.
    // If editView is found but textLayout is not, the message names textLayout.
    missingId: {
      id = IdResources.editView;
      EditText editView = ViewBindings.<EditText>findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = IdResources.textLayout;
      TextInputLayout textLayout = ViewBindings.<TextInputLayout>findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = IdResources.tvWarnInfo;
      TextView warnInfo = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (warnInfo == null) {
        break missingId;
      }

      // No cast is applied here, so any root view type is accepted.
      return new InputDialogBinding(rootView, textLayout, warnInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
