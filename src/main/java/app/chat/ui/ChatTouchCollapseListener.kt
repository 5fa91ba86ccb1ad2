/*
 * On every touch of the view it is attached to, collapses the fragment's extension board, skipping
 * that step when extensionViewModel is null.
 */
package app.chat.ui

import android.view.MotionEvent
import android.view.View
import com.app.sytetix.imchat.ChatFragment
import io.rong.imkit.conversation.extension.RongExtensionViewModel

class ChatTouchCollapseListener(val fragment: ChatFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val vm: RongExtensionViewModel? = fragment.extensionViewModel
        vm?.let {
            vm.collapseExtensionBoard()
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false
    }

}
