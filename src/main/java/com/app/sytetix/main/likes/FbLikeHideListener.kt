/*
 * Listens for like-hide events and forces a reload through requestData(true), but only while the
 * fragment shows one of the two blurred page source types.
 */
package com.app.sytetix.main.likes

import app.codes.AesConfig
import com.dalravia.lib.common.appevents.UIEventFbLikeIsHide

/**
 * Reloads the blurred pages when the like-hide state changes
 */
class FbLikeHideListener(private val fragment: LikeFragment) :
    Function1<UIEventFbLikeIsHide, Unit> {
    override fun invoke(data: UIEventFbLikeIsHide) {
        if (fragment.getSourceType() == AesConfig.PAGE_FB_BLUR
            || fragment.getSourceType() == AesConfig.PAGE_FB_BLUR_7
        ) {
            fragment.requestData(true)
        }
    }
}
