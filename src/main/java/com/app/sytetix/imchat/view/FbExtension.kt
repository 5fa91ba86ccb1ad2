package com.app.sytetix.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil
import io.rong.imkit.conversation.extension.RongExtension

/** The chat input bar under the project's name; ClickDispatcher (kind 0) hands it the clicks on it. */
class FbExtension(context: Context, attrs: AttributeSet?) : RongExtension(context, attrs) {
    companion object {
        /** A click on the bar outside the text field puts the keyboard away. */
        @JvmStatic
        fun handleClick(extension: FbExtension, v: View?) {
            KeyboardUtil.hideKeyboard(extension)
        }
    }
}
