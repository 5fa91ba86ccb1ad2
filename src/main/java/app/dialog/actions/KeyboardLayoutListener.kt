/*
 * Lifts the send dialog's message layout and emoji panel whenever the visible window area shrinks
 * enough to suggest an on-screen keyboard, and resets them otherwise. As a global layout listener,
 * it recomputes on every layout pass from the root view's height and the visible display frame.
 */
package app.dialog.actions

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.app.sytetix.widgets.fbdialog.FbSendFlashDialog
import com.dalravia.lib.common.utils.exts.toPx

class KeyboardLayoutListener(private val dialog: FbSendFlashDialog) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        dialog.binding!!.rootLayout.getWindowVisibleDisplayFrame(r)
        val screenHeight = dialog.binding!!.rootLayout.rootView.height
        // The gap between the root view's height and the bottom of the visible frame. For example,
        // a height of 2000 and a bottom of 1200 give 800.
        val keyboardHeight = screenHeight - r.bottom

        // The threshold is 15% of the height, so a 2000 px root needs a gap above 300. Smaller
        // gaps count as no keyboard and reset both offsets.
        if (keyboardHeight > screenHeight * 0.15) {
            // Lift the message layout and the emoji panel above the keyboard
            dialog.binding!!.clMsg.translationY = (-keyboardHeight).toFloat() - 20.toPx
            dialog.binding!!.exploreEmojiRoot.translationY = (-keyboardHeight).toFloat() - 20.toPx
        } else {
            // Reset the translationY when the keyboard is hidden
            dialog.binding!!.clMsg.translationY = 0F
            dialog.binding!!.exploreEmojiRoot.translationY = 0F
        }
    }
}
