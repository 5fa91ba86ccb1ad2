package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for uCrop (com.yalantis:ucrop; the served 2.2.0 is built on the pre-AndroidX support
 * library and lacks two Options setters the code calls). UCrop builds the request; UCropActivity
 * crops the source to the aspect ratio, scales it into the max size and writes it to the output.
 */
public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";

    private final Intent intent = new Intent();
    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Look of the crop screen and format of the result. */
    public static class Options {
        static final String EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormatName";
        static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";
        static final String EXTRA_TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
        static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
        static final String EXTRA_TOOLBAR_TITLE = "com.yalantis.ucrop.ToolbarTitle";
        static final String EXTRA_TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.ToolbarWidgetColor";
        static final String EXTRA_TOOLBAR_CROP_DRAWABLE = "com.yalantis.ucrop.ToolbarCropDrawable";
        static final String EXTRA_TOOLBAR_CANCEL_DRAWABLE = "com.yalantis.ucrop.ToolbarCancelDrawable";

        final Bundle bundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(EXTRA_COMPRESSION_FORMAT, format.name());
        }

        public void setCompressionQuality(int quality) {
            bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        public void setAllowedGestures(int scale, int rotate, int aspectRatio) {
            bundle.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{scale, rotate, aspectRatio});
        }

        public void setCircleDimmedLayer(boolean circle) {
            bundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", circle);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show);
        }

        public void setToolbarTitle(String title) {
            bundle.putString(EXTRA_TOOLBAR_TITLE, title);
        }

        public void setToolbarColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_WIDGET_COLOR, color);
        }

        public void setToolbarCropDrawable(int drawable) {
            bundle.putInt(EXTRA_TOOLBAR_CROP_DRAWABLE, drawable);
        }

        public void setToolbarCancelDrawable(int drawable) {
            bundle.putInt(EXTRA_TOOLBAR_CANCEL_DRAWABLE, drawable);
        }
    }
}
