/*
 * Binds itemview_fbls_preview_thumb, a ConstraintLayout holding two ImageFilterView children,
 * previewThumb and previewThumbBorder. Inflate loads the layout and passes it to bind, which must
 * find both ids before it builds the object. Bind can also be called directly on a view already
 * inflated from this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

public final class PreviewThumbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView previewThumb;

  @NonNull
  public final ImageFilterView previewThumbBorder;

  public PreviewThumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView previewThumb, @NonNull ImageFilterView previewThumbBorder) {
    this.rootView = rootView;
    this.previewThumb = previewThumb;
    this.previewThumbBorder = previewThumbBorder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params;
    // addView then attaches it only on request and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.itemview_fbls_preview_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewThumbBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in an exception naming its id.
    int id;
    // If previewThumb resolves but previewThumbBorder does not, id still holds
    // R.id.previewThumbBorder at the break, so that is the name in the message.
    missingId: {
      id = R.id.previewThumb;
      ImageFilterView previewThumb = ViewBindings.findChildViewById(rootView, R.id.previewThumb);
      if (previewThumb == null) {
        break missingId;
      }

      id = R.id.previewThumbBorder;
      ImageFilterView previewThumbBorder = ViewBindings.findChildViewById(rootView, R.id.previewThumbBorder);
      if (previewThumbBorder == null) {
        break missingId;
      }

      // Beyond the two child checks, nothing verifies the root type; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new PreviewThumbBinding((ConstraintLayout) rootView, previewThumb, previewThumbBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
