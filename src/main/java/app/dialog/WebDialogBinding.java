/*
 * Binds the web dialog layout, whose ConstraintLayout root holds a web view container, a page
 * status view and a content web view. inflate loads the layout and calls bind. bind succeeds only
 * when all three children are found, and the binding it returns holds just the root.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalravia.base.core.baseview.CommonPageStatusView;
import com.dalravia.lib.common.webcore.view.LangWebView;

import app.res.ImageLoader.IdResources;
import app.res.ImageLoader.LayoutResources;

import androidx.viewbinding.ViewBindings;

public final class WebDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WebDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than the parent, so
    // bind receives the layout's own root. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(LayoutResources.dialog_fbls_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in the order container, status view, web view. A break at any step reaches the
    // throw with id set to that step's ID, so a missing status view is reported as id_com_status.
    missingId: {
      id = IdResources.fragmentWebViewContainer;
      RelativeLayout fragmentWebViewContainer = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
      if (fragmentWebViewContainer == null) {
        break missingId;
      }

      id = IdResources.id_com_status;
      CommonPageStatusView idComStatus = ViewBindings.<CommonPageStatusView>findChildViewById(rootView, id);
      if (idComStatus == null) {
        break missingId;
      }

      id = IdResources.id_content_webview;
      LangWebView idContentWebview = ViewBindings.<LangWebView>findChildViewById(rootView, id);
      if (idContentWebview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; other root types fail with a
      // ClassCastException.
      return new WebDialogBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
