/*
 * Glide target that keeps a progress bar in step with a PhotoView's load. The bar is visible while
 * loading and hidden on success or failure. A failed load also shows a toast.
 */
package app.image.preview

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import app.res.StringIds
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import toast.Toaster

class PhotoTarget(
    private val photoView: PhotoView,
    private val progressBar: ProgressBar
) : ImageViewTarget<Drawable>(photoView) {

    // The drawable is applied in onResourceReady.
    override fun setResource(resource: Drawable?) {
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        // super shows the placeholder drawable in the view before the progress bar appears.
        super.onLoadStarted(placeholder)
        progressBar.run { visibility = View.VISIBLE }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // super puts the error drawable in the view; the bar is then hidden and a failure message
        // is toasted using the bar's context.
        super.onLoadFailed(errorDrawable)
        val progressBar_ = progressBar
        progressBar_.visibility = View.GONE
        progressBar_.context.run {
            Toaster.show(
                this,
                getString(StringIds.load_fbls_fail_face)
            )
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        progressBar.run { visibility = View.GONE }
        // The drawable is set directly on the PhotoView because setResource does nothing here.
        photoView.run { setImageDrawable(resource) }
    }
}
