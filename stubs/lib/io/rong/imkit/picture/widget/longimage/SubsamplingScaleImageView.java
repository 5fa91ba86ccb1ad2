// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.picture.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SubsamplingScaleImageView extends AppCompatImageView {
    public SubsamplingScaleImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    // Shows the bitmap if given, else the image file.
    public void setBitmapAndFileUri(Bitmap bitmap, Uri uri) {
        if (bitmap != null) setImageBitmap(bitmap);
        else setImageURI(uri);
    }
}
