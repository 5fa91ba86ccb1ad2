/*
 * Gives typed access to a list layout's bottom background and line views, its PullRecyclerView, a
 * selection-count text and a send image. Inflation builds the layout and hands it to bind, which
 * resolves the five children by id in a fixed order. It throws a NullPointerException naming the
 * first one absent, and otherwise wraps them together with the root.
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
import com.dalravia.base.core.baseview.recyclerview.PullRecyclerView;

public final class PrivacyListBinding implements ViewBinding{
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View pictureBottomBg;

  @NonNull
  public final View pictureBottomLine;

  @NonNull
  public final PullRecyclerView pictureRecyclerView;

  @NonNull
  public final AppCompatTextView selectNumText;

  @NonNull
  public final ImageView sendButton;

  /**
   * Argument order matches the field order, and bind passes the views in that same order.
   */
  public PrivacyListBinding(@NonNull ConstraintLayout rootView, @NonNull View pictureBottomBg,
      @NonNull View pictureBottomLine, @NonNull PullRecyclerView pictureRecyclerView,
      @NonNull AppCompatTextView selectNumText, @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.pictureBottomBg = pictureBottomBg;
    this.pictureBottomLine = pictureBottomLine;
    this.pictureRecyclerView = pictureRecyclerView;
    this.selectNumText = selectNumText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is attached below just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_fbls_privacy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bottom background, bottom line, list, count text, send image. The first that
    // returns null breaks out with id still holding its id, so a missing list, say, makes the
    // message name R.id.pictureRv.
    missingId: {
      id = R.id.pictureBottomBg;
      View pictureBottomBg = ViewBindings.findChildViewById(rootView,id);
      if (pictureBottomBg == null) {
        break missingId;
      }

      id = R.id.pictureBottomLine;
      View pictureBottomLine = ViewBindings.findChildViewById(rootView,id);
      if (pictureBottomLine == null) {
        break missingId;
      }

      id = R.id.pictureRv;
      PullRecyclerView pictureRv = (PullRecyclerView) ViewBindings.findChildViewById(rootView,id);
      if (pictureRv == null) {
        break missingId;
      }

      id = R.id.pictureSelectNum;
      AppCompatTextView pictureSelectNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView,id);
      if (pictureSelectNum == null) {
        break missingId;
      }

      id = R.id.pictureSelectSend;
      ImageView pictureSelectSend = (ImageView) ViewBindings.findChildViewById(rootView,id);
      if (pictureSelectSend == null) {
        break missingId;
      }

      // Fields carry names other than the ids (pictureRv becomes pictureRecyclerView,
      // pictureSelectSend becomes sendButton). The root must be a ConstraintLayout or the cast
      // throws.
      return new PrivacyListBinding((ConstraintLayout) rootView, pictureBottomBg, pictureBottomLine,
          pictureRv, pictureSelectNum, pictureSelectSend);
    }
    // Reached only through a break; getResourceName turns the last tried id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
