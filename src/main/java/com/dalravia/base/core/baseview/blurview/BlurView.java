package com.dalravia.base.core.baseview.blurview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.resources2.AppResources.Styleables;

/**
 * Frosted bar over a page: under its children it draws the part of the page behind it, taken at
 * 1/8 size and scaled back up (which blurs it), then the blurOverlayColor tint. Set up through
 * setupWith (blur.PrivacyUtil.handleBlurBackground).
 */
public class BlurView extends FrameLayout {
    private static final int SCALE = 8;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int overlayColor;
    private ViewGroup root;
    private Drawable frameBackground;
    private boolean capturing;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.BlurView);
        overlayColor = a.getColor(Styleables.BlurView_blurOverlayColor, Color.TRANSPARENT);
        a.recycle();
        setWillNotDraw(false);
    }

    /** root: the page whose content shows blurred behind this view; frameBackground: drawn first (the window background). */
    public void setupWith(ViewGroup root, Drawable frameBackground) {
        this.root = root;
        this.frameBackground = frameBackground;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // While the page is drawn into the snapshot, this view leaves itself out.
        if (capturing) return;
        if (root != null && getWidth() > 0 && getHeight() > 0) {
            Bitmap small = Bitmap.createBitmap(Math.max(1, getWidth() / SCALE), Math.max(1, getHeight() / SCALE), Bitmap.Config.ARGB_8888);
            Canvas snapshot = new Canvas(small);
            snapshot.scale(1f / SCALE, 1f / SCALE);
            int[] mine = new int[2];
            int[] page = new int[2];
            getLocationInWindow(mine);
            root.getLocationInWindow(page);
            snapshot.translate(page[0] - mine[0], page[1] - mine[1]);
            if (frameBackground != null) frameBackground.draw(snapshot);
            capturing = true;
            try {
                root.draw(snapshot);
            } finally {
                capturing = false;
            }
            canvas.save();
            canvas.scale((float) getWidth() / small.getWidth(), (float) getHeight() / small.getHeight());
            canvas.drawBitmap(small, 0, 0, paint);
            canvas.restore();
            small.recycle();
        }
        canvas.drawColor(overlayColor);
        super.draw(canvas);
    }
}
