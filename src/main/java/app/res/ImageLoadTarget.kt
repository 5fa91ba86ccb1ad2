/*
 * A Glide ImageViewTarget that shows the loaded drawable in its view and reports the start,
 * failure and success of each load to an optional callback as the codes 1001, 1002 and 1003, each
 * passed together with the caller's tag.
 */
package app.res

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.res.ImageLoader.ResultCallback as ImageLoadCallback
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

class ImageLoadTarget(
    val imageView: ImageView,
    val callback: ImageLoadCallback?,
    val tag: Any?
) : ImageViewTarget<Drawable>(imageView) {

    /**
     * Kept empty so that the base class's own calls through setResource change nothing; the view
     * receives the drawable only in onResourceReady.
     */
    override fun setResource(resource: Drawable?) {
        // No-op; handled in onResourceReady
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // Needed because setResource is empty; the success code is sent only after the drawable is
        // in the view.
        imageView.setImageDrawable(resource)
        callback?.onResult(1003, tag)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        callback?.onResult(1001, tag)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        callback?.onResult(1002, tag)
    }
}
