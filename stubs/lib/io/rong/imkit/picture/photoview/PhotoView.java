// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.picture.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
