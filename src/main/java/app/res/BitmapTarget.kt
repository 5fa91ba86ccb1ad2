/*
 * Passes the result of a Glide bitmap load to one callback: the bitmap on success, null on
 * failure.
 */
package app.res

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(
    @JvmField val callback: (bitmap: Bitmap?) -> Unit
) : CustomTarget<Bitmap>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        callback(null)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback(resource)
    }

    /**
     * Clearing sends nothing to the callback, so it keeps whatever bitmap it last received.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
