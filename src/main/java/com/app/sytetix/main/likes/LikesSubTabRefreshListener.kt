/*
 * Reloads the fragment via onViewReady when a sub-tab refresh push targets its current tab.
 */
package com.app.sytetix.main.likes

import app.codes.AesConfig
import com.app.sytetix.appbeans.events.UIEventLikesSubTabRefresh

/**
 * Reloads the page when a sub-tab refresh event matches its tab
 */
class LikesSubTabRefreshListener(private val fragment: LikeFragment) :
    Function1<UIEventLikesSubTabRefresh, Unit> {
    override fun invoke(pushData: UIEventLikesSubTabRefresh) {
        // Liked-me pushes match tab 1002, visitor pushes tab 1001; a visitor push on tab 1002, a
        // null pageEntity or any other push type gives false.
        val needRefresh = when (pushData.pushType) {
            AesConfig.PAGE_LIKED_ME -> {
                fragment.pageEntity?.let {
                    it.tabId == 1002
                } ?: false
            }

            AesConfig.PAGE_VISITOR -> {
                fragment.pageEntity?.let {
                    it.tabId == 1001
                } ?: false
            }

            else -> false
        }
        if (needRefresh) {
            fragment.onViewReady()
        }
    }
}
