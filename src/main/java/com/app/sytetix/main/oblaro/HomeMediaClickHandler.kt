package com.app.sytetix.main.oblaro

import app.sytetix.media.MediaItemListener
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.comentity.HomePageUserEntity

class HomeMediaClickHandler(
    val mediaList: HomePageUserAdapter,
    val user: HomePageUserEntity
) : MediaItemListener {

    /**
     * The index is -1 if the user is no longer in the list; nothing happens without a listener.
     */
    override fun onMediaChanged(mediaEntity: FbMediaEntity) {
        // Forward the selected media together with the user's position in the adapter's list
        mediaList.clickListener?.onItemMediaChanged(mediaList.userList.indexOf(user), mediaEntity)
    }
}
