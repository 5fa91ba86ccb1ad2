/*
 * Times how long a feed item's media takes to show its first frame. On the first frame it records
 * the elapsed milliseconds as a trace for the entity's url and hides medias_image_view. On error
 * it records a fixed trace instead.
 */
package com.app.sytetix.main.oblaro

import android.view.View
import com.app.sytetix.widgets.SUFbMediasView
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.utils.exts.show
import player.view.RenderCallback as ImageLoadListener

class MediaLoadCallback(
    private val startTime: Long,
    private val mediaView: SUFbMediasView,
    private val entity: FbMediaEntity,
    private val itemView: View
) : ImageLoadListener {

    override fun onFirstFrame() {
        // For example, starting at 1000 and reaching the first frame at 1350 records "v350".
        val duration = System.currentTimeMillis() - startTime
        mediaView.updateVideoTrace(entity.url, "v$duration")
        itemView.findViewById<View>(R.id.medias_image_view).show(false)
    }

    override fun onError() {
        mediaView.updateVideoTrace(entity.url, "v-2")
    }

}
