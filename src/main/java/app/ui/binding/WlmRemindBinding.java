/*
 * Binds the views of the remind dialog layout to typed fields: the close and more icons, the list
 * and three text views. inflate loads the layout and forwards its root to bind, and bind can also
 * be used alone on an inflated root. bind resolves seven children in a fixed order and stops at
 * the first absent one, throwing with its resource name. So any returned instance has every field
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.cryptosignal.R;

import net.csdn.roundview.RoundImageView;

import androidx.viewbinding.ViewBindings;

public final class WlmRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Taken from the child with id ivCloseWlmRemind. Field names differ from the layout ids, so
   * search by id when editing the layout.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView seeWhoYouText;

  public WlmRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView moreButton,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView descText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView seeWhoYouText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
    this.descText = descText;
    this.titleText = titleText;
    this.seeWhoYouText = seeWhoYouText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches the root. Attachment happens by hand only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fbls_wlm_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmRemindBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ivBg;
      // The background image is checked first and only for presence; it is not stored, yet its
      // absence still aborts the bind.
      RoundImageView ivBg = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.ivBg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCloseWlmRemind;
      AppCompatImageView ivCloseWlmRemind = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivCloseWlmRemind);
      if (ivCloseWlmRemind == null) {
        break missingId;
      }

      id = R.id.ivWlmMore;
      AppCompatImageView ivWlmMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivWlmMore);
      if (ivWlmMore == null) {
        break missingId;
      }

      id = R.id.rvWlm;
      RecyclerView rvWlm = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvWlm);
      if (rvWlm == null) {
        break missingId;
      }

      id = R.id.tvRemindDesc;
      AppCompatTextView tvRemindDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvRemindDesc);
      if (tvRemindDesc == null) {
        break missingId;
      }

      id = R.id.tvRemindTitle;
      AppCompatTextView tvRemindTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvRemindTitle);
      if (tvRemindTitle == null) {
        break missingId;
      }

      id = R.id.wlmRemindSeeWhoYou;
      AppCompatTextView wlmRemindSeeWhoYou = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.wlmRemindSeeWhoYou);
      if (wlmRemindSeeWhoYou == null) {
        break missingId;
      }

      // Argument order must match the constructor: close, more, list, description, title, then the
      // third text view. Swapping two text views of the same type still compiles but mixes up the
      // fields.
      return new WlmRemindBinding((ConstraintLayout) rootView, ivCloseWlmRemind, ivWlmMore, rvWlm,
          tvRemindDesc, tvRemindTitle, wlmRemindSeeWhoYou);
    }
    // Reached only through a break, with id naming the first child found missing. For example, a
    // layout lacking only rvWlm ends here with id equal to R.id.rvWlm, because the three earlier
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
