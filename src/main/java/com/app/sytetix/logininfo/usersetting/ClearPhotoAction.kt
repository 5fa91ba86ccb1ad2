/*
 * Clears one photo slot of FbAppHeadActivity: drops its stored cell, puts back the placeholder
 * image and hides that slot's video badge.
 */
package com.app.sytetix.logininfo.usersetting

import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show

class ClearPhotoAction(private val activity: FbAppHeadActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        activity.setPhotoCell(index, null)
        activity.photoViews[index].setImageResource(R.mipmap.bg_fbls_photos_place)
        activity.videoIconViews[index].show(false)
    }
}
