/*
 * ViewPager adapter that shows one zoomable PhotoView per URL in imageUrls. Each image is loaded
 * with Glide into a PhotoTarget that shows and hides the page's progress bar. A single
 * GestureDetector, built in init, is shared by all pages. Each page's touch listener feeds events
 * both to it and to the PhotoView, so taps and long presses reach the optional listener while
 * zooming still works. instantiateItem inflates and adds pages, and destroyItem removes them. The
 * inflated layout is itself the page key, which isViewFromObject compares by identity.
 */
package app.image.preview

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import app.res.ImageLoader.DrawableResources
import app.res.ImageLoader.IdResources
import app.res.ImageLoader.LayoutResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView

class ImagePagerAdapter(private val context: Context, private val imageUrls: ArrayList<String>) : PagerAdapter() {

    var listener: PagerGestureListener? = null

    private val gestureDetector: GestureDetector

    init {
        gestureDetector = run {
            val cxt_ = context
            GestureDetector(
                cxt_,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onLongPress(e: MotionEvent) {
                        // The listener is read when the gesture happens, so it can be assigned
                        // after the adapter is built.
                        listener?.run { onImageLongPress() }
                        super.onLongPress(e)
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        listener?.run { onImageTapped() }
                        return super.onSingleTapConfirmed(e)
                    }
                })
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflaters = LayoutInflater.from(context)
        val imageLayout =
            inflaters.inflate(
                LayoutResources.details_fbls_imageshow_item,
                container,
                false
            )
        val view = imageLayout.findViewById<PhotoView>(IdResources.full_image)
        view.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
            v.onTouchEvent(event)
            // Returning true consumes every touch, after both the detector and the PhotoView have
            // seen it.
            true
        }

        val progress = imageLayout.findViewById<ProgressBar>(IdResources.imgProgress)
        val photoTarget = PhotoTarget(view, progress)

        Glide.with(context)
            .load(imageUrls[position])
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(DrawableResources.bg_fbls_round_image)
            .error(DrawableResources.bg_fbls_round_image)
            .into(photoTarget)


        // The layout is added before it is returned, because the ViewPager expects instantiateItem
        // to attach the page itself.
        container.addView(imageLayout)
        return imageLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getItemPosition(`object`: Any): Int {
        // Keeps PagerAdapter's default, POSITION_UNCHANGED, so existing pages are not recreated on
        // notifyDataSetChanged.
        return super.getItemPosition(`object`)
    }

    interface PagerGestureListener {
        fun onImageTapped()

        fun onImageLongPress()
    }
}
