/*
 * Gives typed access to the views of the interests-editing layout, so callers need not look them
 * up by hand. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id and stops at the first one that is absent; otherwise it builds the holder.
 * The root must be a ConstraintLayout, and getRoot hands it back for the caller to place on
 * screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;
import com.dalravia.lib.common.views.widget.FlowLayout;

public final class FbEditInterestsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FlowLayout interestsFlow;

  /**
   * This is the same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SUFbProgressButton saveButton;

  public FbEditInterestsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull FlowLayout interestsFlow, @NonNull ConstraintLayout contentLayout,
      @NonNull SUFbProgressButton saveButton) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.interestsFlow = interestsFlow;
    this.contentLayout = contentLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FbEditInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbEditInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, and false stops it from
    // attaching, so the addView below is the only attach; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fbls_profile_edit_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbEditInterestsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it sought,
    // so the error names the first missing child in check order.
    missingId: {
      id = R.id.ivBack;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.profile_edit_interests_flow;
      FlowLayout interestsFlow = (FlowLayout) ViewBindings.findChildViewById(rootView, R.id.profile_edit_interests_flow);
      if (interestsFlow == null) {
        break missingId;
      }

      // The cast root becomes contentLayout; a root of another type throws ClassCastException
      // here, after the back image and flow have already been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.profile_edit_interests_save;
      SUFbProgressButton saveButton = (SUFbProgressButton) ViewBindings.findChildViewById(rootView, R.id.profile_edit_interests_save);
      if (saveButton == null) {
        break missingId;
      }

      // The title must exist but is not kept in any field.
      id = R.id.profile_edit_interests_title;
      TextView profileEditInterestsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_edit_interests_title);
      if (profileEditInterestsTitle == null) {
        break missingId;
      }

      return new FbEditInterestsBinding((ConstraintLayout) rootView, backImage, interestsFlow,
          contentLayout, saveButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
