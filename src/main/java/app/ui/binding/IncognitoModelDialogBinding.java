/*
 * Wraps the dialog_fbls_profile_incognito_model layout, whose root is a RoundConstraintLayout, and
 * exposes its save text view and two FbIncognitoSwitchView switches as typed fields. The inflate
 * overloads inflate the layout and pass it to bind, which can also be called on an existing view;
 * bind requires six child ids and keeps three of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.main.me.itemview.FbIncognitoSwitchView;
import com.app.cryptosignal.R;

import net.csdn.roundview.RoundConstraintLayout;

/**
 * A view binding class for the layout file R.layout.dialog_fbls_profile_incognito_model
 */
public final class IncognitoModelDialogBinding implements ViewBinding {
  /**
   * The root view of this view binding class.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  /**
   * Returns the root view.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final FbIncognitoSwitchView turnOffSwitch;

  @NonNull
  public final FbIncognitoSwitchView turnOnSwitch;

  public IncognitoModelDialogBinding(@NonNull RoundConstraintLayout rootView,
                                     @NonNull AppCompatTextView incognitoModeSave,
                                     @NonNull FbIncognitoSwitchView incognitoTurnOff,
                                     @NonNull FbIncognitoSwitchView incognitoTurnOn) {
    this.rootView = rootView;
    this.saveButton = incognitoModeSave;
    this.turnOffSwitch = incognitoTurnOff;
    this.turnOnSwitch = incognitoTurnOn;
  }

  @NonNull
  public static IncognitoModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncognitoModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens below, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fbls_profile_incognito_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncognitoModelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each nested step reassigns id first, so a failure reports
    // the first missing id; e.g. a missing incognitoTopLine leaves id at R.id.incognitoTopLine,
    // and the two switches are never searched.
    id = R.id.incognitoModeSave;
    AppCompatTextView incognitoModeSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.incognitoModeSave);
    if (incognitoModeSave != null) {
      id = R.id.incognitoModelTitle;
      // The title, top line and llSelect views must exist for bind to succeed, even though the
      // binding stores no field for them.
      AppCompatImageView incognitoModelTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.incognitoModelTitle);
      if (incognitoModelTitle != null) {
        id = R.id.incognitoTopLine;
        AppCompatImageView incognitoTopLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.incognitoTopLine);
        if (incognitoTopLine != null) {
          id = R.id.incognitoTurnOff;
          FbIncognitoSwitchView incognitoTurnOff = (FbIncognitoSwitchView) ViewBindings.findChildViewById(rootView, R.id.incognitoTurnOff);
          if (incognitoTurnOff != null) {
            id = R.id.incognitoTurnOn;
            FbIncognitoSwitchView incognitoTurnOn = (FbIncognitoSwitchView) ViewBindings.findChildViewById(rootView, R.id.incognitoTurnOn);
            if (incognitoTurnOn != null) {
              id = R.id.llSelect;
              LinearLayoutCompat llSelect = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.llSelect);
              if (llSelect != null) {
                // The cast to RoundConstraintLayout happens only after all six views are found, so
                // a root of another type fails here with ClassCastException.
                return new IncognitoModelDialogBinding((RoundConstraintLayout) rootView,
                    incognitoModeSave, incognitoTurnOff, incognitoTurnOn);
              }
            }
          }
        }
      }
    }
    // This line is reached whenever any lookup returned null, and the message carries the resource
    // name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
