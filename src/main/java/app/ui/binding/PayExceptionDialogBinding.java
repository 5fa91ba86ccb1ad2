/*
 * Binds the pay exception dialog layout, exposing the close icon, the change-account text and two
 * RoundTextView actions as fields. inflate creates the view tree and delegates to bind, which
 * walks fourteen IDs in a fixed order inside a labeled block. Every one of those views must exist
 * even though only four are kept alongside the root; the rest are looked up only to confirm they
 * are present. A missing view ends the walk and turns into a NullPointerException carrying the
 * resource name of that ID.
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
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.app.cryptosignal.R;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundTextView;

public final class PayExceptionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closePayException;

  @NonNull
  public final AppCompatTextView payChangeAccountContent;

  @NonNull
  public final RoundTextView payChangeContinue;

  @NonNull
  public final RoundTextView payLoginNow;

  public PayExceptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closePayException,
      @NonNull AppCompatTextView payChangeAccountContent,
      @NonNull RoundTextView payChangeContinue, @NonNull RoundTextView payLoginNow) {
    this.rootView = rootView;
    this.closePayException = closePayException;
    this.payChangeAccountContent = payChangeAccountContent;
    this.payChangeContinue = payChangeContinue;
    this.payLoginNow = payLoginNow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayExceptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayExceptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only sets the root's layout params here; with attachToParent true the
    // view is added to the parent explicitly below, so the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fbls_pay_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayExceptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup just tried, which is what lets the single throw after the
    // block name the right view.
    missingId: {
      // The two ConstraintLayouts and the icons ivIcon and ivIcon2 are required but not stored;
      // removing any of them from the layout makes bind throw even though no field refers to them.
      id = R.id.clChangeAccount;
      ConstraintLayout clChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (clChangeAccount == null) {
        break missingId;
      }

      id = R.id.clChangeStoreId;
      ConstraintLayout clChangeStoreId = ViewBindings.findChildViewById(rootView, id);
      if (clChangeStoreId == null) {
        break missingId;
      }

      id = R.id.closePayException;
      AppCompatImageView closePayException = ViewBindings.findChildViewById(rootView, id);
      if (closePayException == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      AppCompatImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.payChangeAccountContent;
      AppCompatTextView payChangeAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (payChangeAccountContent == null) {
        break missingId;
      }

      id = R.id.payChangeAccountTitle;
      AppCompatTextView payChangeAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (payChangeAccountTitle == null) {
        break missingId;
      }

      id = R.id.payChangeContinue;
      RoundTextView payChangeContinue = ViewBindings.findChildViewById(rootView, id);
      if (payChangeContinue == null) {
        break missingId;
      }

      id = R.id.payChangeIdContent;
      AppCompatTextView payChangeIdContent = ViewBindings.findChildViewById(rootView, id);
      if (payChangeIdContent == null) {
        break missingId;
      }

      id = R.id.payChangeIdTitle;
      AppCompatTextView payChangeIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (payChangeIdTitle == null) {
        break missingId;
      }

      id = R.id.payExceptionContent;
      AppCompatTextView payExceptionContent = ViewBindings.findChildViewById(rootView, id);
      if (payExceptionContent == null) {
        break missingId;
      }

      id = R.id.payLoginNow;
      RoundTextView payLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (payLoginNow == null) {
        break missingId;
      }

      id = R.id.payTitle;
      AppCompatTextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      // Last check: reaching the return means all fourteen views were found. For example, a
      // missing payTitle leaves id at R.id.payTitle, and payTopGradientBg is never searched.
      id = R.id.payTopGradientBg;
      RoundImageView payTopGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (payTopGradientBg == null) {
        break missingId;
      }

      return new PayExceptionDialogBinding((ConstraintLayout) rootView, closePayException,
          payChangeAccountContent, payChangeContinue, payLoginNow);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
