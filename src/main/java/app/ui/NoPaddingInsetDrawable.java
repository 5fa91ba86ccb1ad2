/*
 * Wraps a drawable with insets, but reports no padding and -1 minimum sizes, so the insets shift
 * only the drawing.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * 一个没有 padding 的 InsetDrawable 类
 */
public final class NoPaddingInsetDrawable extends InsetDrawable {

    public NoPaddingInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    /**
     * The rect stays untouched, and returning false keeps the insets from becoming view padding.
     */
    @Override
    public final boolean getPadding(Rect padding) {
        return false; // 不返回任何padding
    }

    @Override
    public final int getMinimumWidth() {
        return -1; // 不指定最小宽度
    }

    @Override
    public final int getMinimumHeight() {
        return -1; // 不指定最小高度
    }

}
