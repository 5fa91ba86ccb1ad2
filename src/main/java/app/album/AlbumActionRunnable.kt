package app.album

import app.web.JsBridge
import com.dalravia.lib.common.comentity.WebAlbumActionEntity
import com.google.gson.Gson

/** Hands a page's photo request (JsBridge.JSPhotoAlbum, kind 1) to the page's host. */
class AlbumActionRunnable(private val kind: Int, private val data: String, private val bridge: JsBridge) : Runnable {
    override fun run() {
        if (kind == 1) {
            val entity = Gson().fromJson<WebAlbumActionEntity>(data, JsBridge.AlbumActionType().type) ?: return
            bridge.host?.onAlbumAction(entity)
        }
    }
}
