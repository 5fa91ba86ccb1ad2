/*
 * Binds the views of the multiple-send content layout to typed fields. Callers inflate through
 * either inflate overload, which ends in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and throws on the first one that is
 * absent, so a returned instance holds only non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.recyclerview.PullRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class MultipleSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final PullRecyclerView recyclerView;

  public MultipleSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirmButton, @NonNull PullRecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens below by hand; parent
    // must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.content_fbls_multiple_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleSendBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      // rlBottom is only required to exist and is not kept as a field, yet a layout without it
      // still fails here.
      RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlBottom);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvMultiple;
      PullRecyclerView rvMultiple = (PullRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvMultiple);
      if (rvMultiple == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MultipleSendBinding((ConstraintLayout) rootView, btnConfirm, rvMultiple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
