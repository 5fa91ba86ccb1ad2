/*
 * Bolds each range findSpans reports in a SpanUtil.SpanBuilder's text; the style is fixed to
 * Typeface.BOLD.
 */
package com.dalravia.base.core.baseutils;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

public final class StyleSpanSetter implements SpanUtil.SpanBuilder.RangeCallback {

    public final SpanUtil.SpanBuilder spanBuilder;
    public final int style;

    public StyleSpanSetter(final SpanUtil.SpanBuilder spanBuilder) {
        this.spanBuilder = spanBuilder;
        this.style = Typeface.BOLD;
    }

    @Override
    public final void onRange(int start, int end) {
        // A fresh StyleSpan per call, since one span object holds a single range.
        spanBuilder.text.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
