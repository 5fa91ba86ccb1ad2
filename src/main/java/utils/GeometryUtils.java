package utils;

import android.graphics.PointF;

/** Geometry helpers; sharedPoint is one point that callers reuse (app.graphics.CompatPaint reads it). */
public final class GeometryUtils {
    public static final PointF sharedPoint = new PointF();
}
