/*
 * Advances a per-position state string in stateHolder.imageUrls as results for this entity's image
 * URL arrive. A position moves from "0" to "-1" on code 1001, then from "-1" either to "-2" on
 * 1002 or to the elapsed milliseconds on 1003.
 */
package app.sytetix.media

import com.dalravia.lib.common.comentity.FbMediaEntity
import app.res.ImageLoader.ResultCallback

class MediaStateTracker(val mediaEntity: FbMediaEntity, val stateHolder: MediaAdapter, val position: Int) :
    ResultCallback {

    var lastUpdateTime: Long = 0

    // Entities of type 1 get an "s" prefix on their stored state.
    override fun onResult(requestCode: Int, result: Any?) {
        // Results for other URLs are dropped, and the size check keeps position within the list.
        if (result == this.mediaEntity.imageUrl && stateHolder.imageUrls.size > position) run {
            when (requestCode) {
                1001 -> {
                    if (stateHolder.imageUrls[position] == "0") {
                        stateHolder.imageUrls[position] =
                            if (mediaEntity.type == 1) "s-1" else "-1"
                        lastUpdateTime = System.currentTimeMillis()
                    }
                }
                1002 -> {
                    if (stateHolder.imageUrls[position] == "-1" || stateHolder.imageUrls[position] == "s-1") {
                        stateHolder.imageUrls[position] =
                            if (mediaEntity.type == 1) "s-2" else "-2"
                    }
                }
                1003 -> {
                    if (stateHolder.imageUrls[position] == "-1" || stateHolder.imageUrls[position] == "s-1") {
                        // Time since the 1001 transition, for example 1001 at time 1000 and 1003
                        // at time 1350 store "350", or "s350" for type 1.
                        val takeTimein = (System.currentTimeMillis() - lastUpdateTime).toString()
                        stateHolder.imageUrls[position] = if (mediaEntity.type == 1) "s$takeTimein" else takeTimein
                    }
                }
            }
        }
    }
}
