/*
 * Binds the editable private-desires item layout and gives typed access to a select icon and the
 * title and content texts. inflate builds the view tree and passes it to bind. bind looks up the
 * children by id in a fixed order, throws on the first one missing, and otherwise constructs the
 * binding. rootLayout and contentLayout are the same view, the layout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

public final class ItemviewFblsEditPrivateDesiresBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores its arguments unchecked; when built by bind, rootLayout and contentLayout are the same
   * object.
   */
  public ItemviewFblsEditPrivateDesiresBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView selectIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.selectIcon = selectIcon;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemviewFblsEditPrivateDesiresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewFblsEditPrivateDesiresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; a given parent only shapes the LayoutParams, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.itemview_fbls_edit_private_desires, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewFblsEditPrivateDesiresBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // For example, if tvContent is absent, ivSelect passes, and the break skips the tvTitle lookup
    // and the return, so the exception names tvContent.
    missingId: {
      id = R.id.ivSelect;
      ImageView selectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // The root doubles as contentLayout; a root that is not a ConstraintLayout throws
      // ClassCastException here, after ivSelect has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemviewFblsEditPrivateDesiresBinding((ConstraintLayout) rootView, selectIcon,
          contentLayout, contentText, titleText);
    }
    // Reached only by a break; id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
