package app.sytetix.media

import com.dalravia.lib.common.comentity.FbMediaEntity

/** Told by SUFbMediasView when it shows another media. */
interface MediaItemListener {
    fun onMediaChanged(mediaEntity: FbMediaEntity)
}
