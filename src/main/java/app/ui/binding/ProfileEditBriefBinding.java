/*
 * Gives typed access to the views of a dialog for editing a profile's brief text: a back icon, the
 * text input, a save button and an input-count label. inflate builds the dialog layout and passes
 * its root to bind, or bind can take an existing root. bind checks every listed child in order,
 * casts the root to RoundConstraintLayout and builds the binding. If a child is absent it throws
 * with that child's resource name, so a layout change that drops one surfaces when the dialog is
 * bound.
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

import androidx.viewbinding.ViewBindings;

import com.app.sytetix.widgets.SUFbProgressButton;
import com.app.cryptosignal.R;

import net.csdn.roundview.RoundConstraintLayout;

public final class ProfileEditBriefBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatEditText briefInput;

  @NonNull
  public final SUFbProgressButton briefSaveButton;

  @NonNull
  public final TextView tvInputCount;

  public ProfileEditBriefBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull AppCompatEditText briefInput,
      @NonNull SUFbProgressButton briefSaveButton, @NonNull TextView tvInputCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.briefInput = briefInput;
    this.briefSaveButton = briefSaveButton;
    this.tvInputCount = tvInputCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root whether or not a parent is
    // given, and bind can search from it.
    View root = inflater.inflate(R.layout.dialog_fbls_profile_edit_brief, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBriefBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break reports the first missing view in this
    // order.
    missingId: {
      id = R.id.incognitoTopLine;
      AppCompatImageView incognitoTopLine = (AppCompatImageView) ViewBindings.findChildViewById(
          rootView, R.id.incognitoTopLine);
      if (incognitoTopLine == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.profile_edit_brief_input;
      AppCompatEditText briefInput = (AppCompatEditText) ViewBindings.findChildViewById(
          rootView, R.id.profile_edit_brief_input);
      if (briefInput == null) {
        break missingId;
      }

      id = R.id.profile_edit_brief_save;
      SUFbProgressButton briefSaveButton = (SUFbProgressButton) ViewBindings.findChildViewById(
          rootView, R.id.profile_edit_brief_save);
      if (briefSaveButton == null) {
        break missingId;
      }

      id = R.id.profile_edit_brief_title;
      TextView profileEditBriefTitle = (TextView) ViewBindings.findChildViewById(
          rootView, R.id.profile_edit_brief_title);
      if (profileEditBriefTitle == null) {
        break missingId;
      }

      // The cast comes after five lookups, so a root of another type fails with a
      // ClassCastException only once those children are found.
      RoundConstraintLayout rootView2 = (RoundConstraintLayout) rootView;

      id = R.id.tvInputCount;
      TextView tvInputCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInputCount);
      if (tvInputCount == null) {
        break missingId;
      }

      return new ProfileEditBriefBinding(rootView2, ivBack, briefInput,
          briefSaveButton, tvInputCount);
    }
    // The numeric id is turned back into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
