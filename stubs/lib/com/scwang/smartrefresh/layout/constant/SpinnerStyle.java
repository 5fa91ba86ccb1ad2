package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (not served): the stand-in layout only translates its header and footer. */
public enum SpinnerStyle {
    Translate
}
