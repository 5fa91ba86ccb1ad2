package app.media.tasks

import android.view.View
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show

/**
 * Posted on a media page once its video starts loading: the still image shows again until the player's
 * first frame hides it (as the View branch of androidx.appcompat.widget.MJaQxiuxFhjAFfcZRvzjtqATBNGbFs_2).
 * Kind 1 is the only one used.
 */
class PostViewRunnable(private val page: View, private val kind: Int) : Runnable {
    override fun run() {
        page.findViewById<View>(R.id.medias_image_view)?.show(true)
    }
}
