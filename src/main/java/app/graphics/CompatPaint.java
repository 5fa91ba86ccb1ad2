/*
 * Paint subclass that clamps alpha to 0–255, sets alpha through the color before Android R,
 * ignores text-locale changes, and has constructors that preset a Porter-Duff transfer mode.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import utils.GeometryUtils;

public final class CompatPaint extends Paint {

    public CompatPaint() {
        super();
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    @Override
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            // Unused read; it loads GeometryUtils.
            PointF point = GeometryUtils.sharedPoint;
            // Alpha replaces the top byte of the current color and keeps the RGB bits; for
            // example, alpha 300 clamps to 255 and gives 0xFF000000 | RGB.
            setColor((Math.max(0, Math.min(255, alpha)) << 24) | (color & 0xffffff));
        } else {
            PointF point = GeometryUtils.sharedPoint;
            super.setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }

    @Override
    public final void setTextLocales(LocaleList locales) { }


    public CompatPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(PorterDuff.Mode mode, int color) {
        super(Paint.ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
        setColor(color);
    }

}
