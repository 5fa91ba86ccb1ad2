/*
 * Exposes the single PullRecyclerView of the fragment_fbls_private_profile layout together with
 * its ConstraintLayout root. Both inflate overloads end in bind, which either returns a binding
 * that holds both views or throws and names the missing list view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;
import com.dalravia.base.core.baseview.recyclerview.PullRecyclerView;

public final class PrivateProfileFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PullRecyclerView editPrivateRv;

  public PrivateProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullRecyclerView editPrivateRv) {
    this.rootView = rootView;
    this.editPrivateRv = editPrivateRv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns this layout's root rather than parent;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_fbls_private_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateProfileFragmentBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.editPrivateRv;
      PullRecyclerView editPrivateRv = (PullRecyclerView) ViewBindings.findChildViewById(rootView, R.id.editPrivateRv);
      if (editPrivateRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the fragment's root is not a ConstraintLayout.
      return new PrivateProfileFragmentBinding((ConstraintLayout) rootView, editPrivateRv);
    }
    // There is only one lookup, so id here is always R.id.editPrivateRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
