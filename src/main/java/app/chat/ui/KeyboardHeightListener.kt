/*
 * Reacts to keyboard height changes on the support chat screen. When the keyboard shows, it saves
 * the reported heights, resizes the extension board container from the saved height, shows the
 * board and scrolls the message list to the bottom after a delay. When the keyboard hides, it
 * clears input focus if the activity marks it as focused and hides the board.
 */
package app.chat.ui

import android.os.Build
import tasks.ScrollToBottomTask
import app.ui.binding.OnlineSupportBinding
import com.app.sytetix.imchat.OnlineSupportFbActivity
import com.dalravia.lib.common.utils.exts.show
import io.rong.imkit.utils.RongUtils
import io.rong.imkit.utils.keyboard.KeyboardHeightObserver
import io.rong.sight.R

class KeyboardHeightListener(private val activity: OnlineSupportFbActivity) : KeyboardHeightObserver {
    override fun onKeyboardHeightChanged(height: Int, keyboardVisible: Boolean, keyboardHeight: Int) {
        OnlineSupportFbActivity.defaultPosition
        if (keyboardVisible) {
            RongUtils.saveKeyboardHeight(activity, height, keyboardHeight)
            // Holds true only when the activity is not in multi-window mode; below Android N it is
            // always false, so the board keeps its current height.
            val isInMultiWindow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                !activity.isInMultiWindowMode
            } else {
                activity.javaClass
                false
            }
            if (isInMultiWindow) {
                // Size the board to the saved keyboard height, or to the default board height when none is saved
                val saveHeight = RongUtils.getSaveKeyBoardHeight(activity, activity.resources.configuration.orientation)
                val params = (activity.binding as OnlineSupportBinding).boardContainer.layoutParams
                // Example: saved 0 with a board differing from the default resets the board to the
                // default; saved 400 with a board at 250 sets it to 400. Assigning layoutParams
                // back applies the change, and matching heights skip the assignment.
                if (saveHeight <= 0 && params.height != activity.resources.getDimensionPixelSize(R.dimen.rc_extension_board_height)) {
                    params.height = activity.resources.getDimensionPixelSize(R.dimen.rc_extension_board_height)
                    (activity.binding as OnlineSupportBinding).boardContainer.layoutParams = params
                } else if (params.height != saveHeight) {
                    params.height = saveHeight
                    (activity.binding as OnlineSupportBinding).boardContainer.layoutParams = params
                }
            }
            (activity.binding as OnlineSupportBinding).boardContainer.show(true)
            val recyclerView = (activity.binding as OnlineSupportBinding).supportRecyclerView!!
            // The scroll runs on the UI thread 150 ms after the board is shown.
            recyclerView.postDelayed(ScrollToBottomTask(activity, 1), 150L)
        } else {
            // The check keeps setInputFocus from being called when the input is already unfocused.
            if (activity.inputFocused) {
                activity.setInputFocus(false, false)
            }
            (activity.binding as OnlineSupportBinding).boardContainer.show(false)
        }
    }
}
