/*
 * Colors a range of a SpanUtil.SpanBuilder's text; passed as the RangeCallback to findSpans, it
 * runs once per match found.
 */
package com.dalravia.base.core.baseutils;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class ColorSpanSetter implements SpanUtil.SpanBuilder.RangeCallback {

    public final SpanUtil.SpanBuilder spanBuilder;
    public final int color;

    public ColorSpanSetter(final SpanUtil.SpanBuilder spanBuilder, final int color) {
        this.spanBuilder = spanBuilder;
        this.color = color;
    }

    @Override
    public final void onRange(int start, int end) {
        // Exclusive flags keep text later inserted at either edge uncolored.
        spanBuilder.text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
