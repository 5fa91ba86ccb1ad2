package com.app.sytetix.main.likes

import com.app.sytetix.appbeans.events.UIEventFbFlashChat

/**
 * Flash Chat
 */
class FlashChatListener(private val fragment: LikeFragment) :
    Function1<UIEventFbFlashChat, Unit> {
    /**
     * Removes the flash-chatted user. The list counts are not re-queried.
     */
    override fun invoke(flashChat: UIEventFbFlashChat) {
        // Remove data by user Id
        LikeFragment.removeUserById(fragment, flashChat.userId)
    }
}
