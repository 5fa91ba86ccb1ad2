package app.statusbar

import android.content.Context

/**
 * Screen size and dp conversion from a context's display metrics. A null context falls back to the
 * one given to init().
 */
object ScreenUtils {
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context?) {
        if (context != null) appContext = context.applicationContext
    }

    private fun metrics(context: Context?) = (context ?: appContext)!!.resources.displayMetrics

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels

    /** Rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = (dp * metrics(context).density + 0.5f).toInt()

    /** The album folder list pops up over at most half the screen. */
    @JvmStatic
    fun getPopupHeight(context: Context?): Int = getScreenHeight(context) / 2

    /**
     * Spans the screen itself counts for in a grid: 1, so the grid's span count is the least common
     * multiple of its items' span counts.
     */
    @JvmStatic
    fun getScreenSpanCount(context: Context?): Int = 1
}
