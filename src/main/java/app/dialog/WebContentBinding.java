/*
 * Binds a web content page: a page-status view and a web view inside a ConstraintLayout root.
 * inflate loads the page layout and passes its root to bind. bind finds the status view first,
 * then the web view, and throws with the resource name of the first one that is absent.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalravia.base.core.baseview.CommonPageStatusView;
import com.dalravia.lib.common.webcore.view.LangWebView;

import app.res.ImageLoader.IdResources;
import app.res.ImageLoader.LayoutResources;

import androidx.viewbinding.ViewBindings;

/**
 * 网页内容页面的视图绑定，包含页面状态视图和浏览器
 */
public final class WebContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonPageStatusView statusView;

    /**
     * Filled from the id_content_webview child; the constructor's webView parameter is stored
     * under this name.
     */
    @NonNull
    public final LangWebView idContentWebview;

    public WebContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonPageStatusView statusView, @NonNull LangWebView webView) {
        this.rootView = rootView;
        this.statusView = statusView;
        this.idContentWebview = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebContentBinding bind(@NonNull View rootView) {
        int id;
        // With no status view the block breaks before the web view is searched, so only the status
        // view's ID is reported.
        missingId: {
            id = IdResources.id_com_status;
            CommonPageStatusView statusView = (CommonPageStatusView) ViewBindings.findChildViewById(rootView,id);
            if (statusView == null) {
                break missingId;
            }

            id = IdResources.id_content_webview;
            LangWebView webView = (LangWebView) ViewBindings.findChildViewById(rootView,id);
            if (webView == null) {
                break missingId;
            }

            return new WebContentBinding((ConstraintLayout) rootView, statusView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutResId = LayoutResources.content_fbls_web;
        // attach is passed as false so the inflater returns the page root itself for bind. With
        // attachToParent true the parent must be non-null, since it is added by hand.
        View root = inflater.inflate(layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
