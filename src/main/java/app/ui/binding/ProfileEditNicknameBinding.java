/*
 * Binds the views of the nickname-editing dialog layout to typed fields: the back icon, the
 * divider line, the text input and the save button. The inflate overloads load that layout and
 * hand its root to bind, which can also be called on a root inflated elsewhere. bind checks six
 * children by id in order and reports the first missing one by its resource name. Two of them, the
 * top-line image and the title, are checked but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;

import androidx.viewbinding.ViewBindings;

import net.csdn.roundview.RoundConstraintLayout;

public final class ProfileEditNicknameBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final View bgLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatEditText nicknameInput;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field rather
   * than looking up a child.
   */
  @NonNull
  public final RoundConstraintLayout rootLayout;

  @NonNull
  public final SUFbProgressButton saveButton;

  public ProfileEditNicknameBinding(@NonNull RoundConstraintLayout rootView, @NonNull View bgLine,
      @NonNull ImageView ivBack, @NonNull AppCompatEditText nicknameInput,
      @NonNull RoundConstraintLayout rootLayout, @NonNull SUFbProgressButton saveButton) {
    this.rootView = rootView;
    this.bgLine = bgLine;
    this.ivBack = ivBack;
    this.nicknameInput = nicknameInput;
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fbls_profile_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditNicknameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.bgLine;
      View bgLine = ViewBindings.findChildViewById(rootView, R.id.bgLine);
      if (bgLine == null) {
        break missingId;
      }

      id = R.id.incognitoTopLine;
      // Looked up only to require its presence; this view is not passed to the constructor.
      AppCompatImageView incognitoTopLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.incognitoTopLine);
      if (incognitoTopLine == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.profile_edit_nickname_input;
      AppCompatEditText nicknameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.profile_edit_nickname_input);
      if (nicknameInput == null) {
        break missingId;
      }

      // There is no lookup and no null check here. If the root is of another type, this cast
      // throws ClassCastException before the save button and title are checked.
      RoundConstraintLayout rootLayout = (RoundConstraintLayout) rootView;

      id = R.id.profile_edit_nickname_save;
      SUFbProgressButton saveButton = (SUFbProgressButton) ViewBindings.findChildViewById(rootView, R.id.profile_edit_nickname_save);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.profile_edit_nickname_title;
      TextView profileEditNicknameTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_edit_nickname_title);
      if (profileEditNicknameTitle == null) {
        break missingId;
      }

      return new ProfileEditNicknameBinding((RoundConstraintLayout) rootView, bgLine, ivBack,
          nicknameInput, rootLayout, saveButton);
    }
    // For example, if bgLine, incognitoTopLine and ivBack exist but the input does not, id still
    // holds R.id.profile_edit_nickname_input, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
