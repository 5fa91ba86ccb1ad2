/*
 * Gives typed access to the arrow image, content text and title text of the label-text item
 * layout. Both inflate overloads build the view tree and hand it to bind, which looks up each
 * child by id and either wraps them with the root or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

public final class LabelTextBinding implements ViewBinding{
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView labelArrow;

  @NonNull
  public final TextView labelContent;

  @NonNull
  public final TextView labelTitle;

  /**
   * Arguments run content, title, arrow, root, which is not the field order; bind passes them in
   * this order, so a change to one must be matched in the other.
   */
  public LabelTextBinding(@NonNull TextView labelContent, @NonNull TextView labelTitle,
      @NonNull AppCompatImageView labelArrow, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.labelArrow = labelArrow;
    this.labelContent = labelContent;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout parameters; attaching happens
    // by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fbls_label_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelTextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id left at that view's id and skips the return; e.g. a
    // missing content text leaves R.id.label_text_content, whose resource name goes into the
    // message.
    missingId: {
      id = R.id.label_text_arrow;
      AppCompatImageView labelArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView,id);
      if (labelArrow == null) {
        break missingId;
      }

      id = R.id.label_text_content;
      TextView labelContent = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (labelContent == null) {
        break missingId;
      }

      id = R.id.label_text_title;
      TextView labelTitle = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (labelTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LabelTextBinding(labelContent, labelTitle, labelArrow,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
