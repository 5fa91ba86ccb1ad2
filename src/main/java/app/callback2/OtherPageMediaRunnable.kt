/*
 * Plays the current media of the profile's media view. When a page is showing, it hides that
 * page's still image and attaches the activity's player to the page's video container. It then
 * loads the media URL through the proxy resolver and refreshes the view. With no current page, the
 * view is cleared and refreshed.
 */
package app.callback2

import android.view.View
import android.widget.RelativeLayout
import app.media.tasks.PostViewRunnable
import app.view.util.ProxyUrlResolver
import com.app.sytetix.main.me.OtherPageFbActivity
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show

class OtherPageMediaRunnable(@JvmField val activity: OtherPageFbActivity) :
    Runnable {
    override fun run() {
        val currentView = activity.binding.otherProfileMedias.getCurrentView()
        if (currentView != null) {
            currentView.findViewById<View>(R.id.medias_image_view).show(false)
            activity.mediaPlayer.attachToContainer(
                currentView.findViewById<View>(R.id.medias_video_container) as RelativeLayout,
                MediaLoadCallback(currentView, activity)
            )
            // currentMedia and its url must be non-null here, or the !! throws before the video
            // loads.
            activity.mediaPlayer.loadVideo(
                ProxyUrlResolver.getProxyUrl2(
                    activity.currentMedia?.url!!
                )
            )
            // The still image shows again until the first frame (MediaLoadCallback) hides it.
            currentView.post(PostViewRunnable(currentView, 1))
            activity.binding.otherProfileMedias.refresh()
        } else {
            // Clearing before the refresh leaves the view empty, not showing stale pages.
            activity.binding.otherProfileMedias.clear()
            activity.binding.otherProfileMedias.refresh()
        }
    }
}
