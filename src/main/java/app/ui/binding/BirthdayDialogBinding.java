/*
 * Wraps the birthday dialog layout so callers get its date picker and save button as typed fields.
 * Both inflate overloads inflate the layout and pass the root to bind. bind finds each required
 * child by id, casts it and builds the binding. getRoot hands back the ConstraintLayout root. If
 * any required child is absent, bind throws a NullPointerException that names the first missing id
 * instead of returning a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;

import net.csdn.roundview.RoundImageView;

public final class BirthdayDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DatePicker birthdayDataPicker;

  public final SUFbProgressButton birthdaySave;

  public BirthdayDialogBinding(ConstraintLayout rootView, DatePicker birthdayDataPicker,
      SUFbProgressButton birthdaySave) {
    this.rootView = rootView;
    this.birthdayDataPicker = birthdayDataPicker;
    this.birthdaySave = birthdaySave;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BirthdayDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BirthdayDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forcing false gives the root the parent's layout params without
    // attaching it. Attaching happens below, so parent may be null only when attachToParent is
    // false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.dialog_fbls_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BirthdayDialogBinding bind(View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // The logo and background views must also exist in the layout even though only the picker and
    // save button are kept. After a break, id holds the failing lookup, so with no save button id
    // is R.id.birthday_save.
    missingId: {
      id = R.id.birthday_data_picker;
      DatePicker birthdayDataPicker = (DatePicker) ViewBindings.findChildViewById(rootView, R.id.birthday_data_picker);
      if (birthdayDataPicker == null) {
        break missingId;
      }

      id = R.id.birthday_logo;
      AppCompatImageView birthdayLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.birthday_logo);
      if (birthdayLogo == null) {
        break missingId;
      }

      id = R.id.birthday_save;
      SUFbProgressButton birthdaySave = (SUFbProgressButton) ViewBindings.findChildViewById(rootView, R.id.birthday_save);
      if (birthdaySave == null) {
        break missingId;
      }

      id = R.id.ivBg;
      RoundImageView ivBg = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.ivBg);
      if (ivBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new BirthdayDialogBinding((ConstraintLayout) rootView, birthdayDataPicker,
          birthdaySave);
    }
    // getResourceName yields a package:type/entry string ending in id/birthday_save for that
    // example. It would throw instead if the id had no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
