/*
 * A WebView that changes only computeVerticalScrollRange, which View declares protected, exposing
 * it as public and final so outside code can read the page's total scrollable height.
 */
package com.dalravia.base.core.baseview.pull2refresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XWebView extends WebView {

    public XWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWebView(Context context) {
        super(context);
    }

    @Override
    public final int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

}
