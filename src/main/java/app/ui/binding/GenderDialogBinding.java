/*
 * Binds the dialog_fbls_gender layout and exposes its save button and gender selector. inflate
 * builds the view tree and passes it to bind, which returns a binding only when all four required
 * children are found. The constructor itself checks nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.app.sytetix.widgets.FbGenderSelector;
import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;

public final class GenderDialogBinding implements ViewBinding {
  public final RoundConstraintLayout rootView;

  public final SUFbProgressButton genderSave;

  public final FbGenderSelector profileGenderSelector;

  public GenderDialogBinding(RoundConstraintLayout rootView, SUFbProgressButton genderSave,
      FbGenderSelector profileGenderSelector) {
    this.rootView = rootView;
    this.genderSave = genderSave;
    this.profileGenderSelector = profileGenderSelector;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static GenderDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GenderDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the root is attached at most once, through the
    // explicit addView below. Passing true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fbls_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GenderDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every lookup sets id before its null test, so after a break the variable still holds the id
    // that was not found.
    missingId: {
      id = R.id.gender_save;
      SUFbProgressButton genderSave = (SUFbProgressButton) ViewBindings.findChildViewById(rootView,id);
      if (genderSave == null) {
        break missingId;
      }

      // ivBg and the nickname title are checked for presence but not kept. Removing either from
      // the layout makes bind throw even though the binding never uses them.
      id = R.id.ivBg;
      RoundImageView ivBg = (RoundImageView) ViewBindings.findChildViewById(rootView,id);
      if (ivBg == null) {
        break missingId;
      }
      // This cast throws ClassCastException if the root is not a RoundConstraintLayout. It runs
      // only after the first two children are found.
      RoundConstraintLayout root = (RoundConstraintLayout) rootView;

      id = R.id.profile_edit_nickname_title;
      TextView profileEditNicknameTitle = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (profileEditNicknameTitle == null) {
        break missingId;
      }

      id = R.id.profile_gender_selector;
      FbGenderSelector profileGenderSelector = (FbGenderSelector) ViewBindings.findChildViewById(rootView,id);
      if (profileGenderSelector == null) {
        break missingId;
      }

      return new GenderDialogBinding(root, genderSave, profileGenderSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
