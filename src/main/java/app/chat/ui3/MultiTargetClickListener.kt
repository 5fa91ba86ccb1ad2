/*
 * Handles a click by kind: 0 toggles playback of a VideoPlayerFragment, 1 finishes an
 * OtherPageFbActivity, and any other value dismisses an FbNewMatchMsgDialog.
 */
package app.chat.ui3

import android.view.View
import com.app.sytetix.imchat.chatpicview.VideoPlayerFragment
import com.app.sytetix.main.me.OtherPageFbActivity
import com.app.sytetix.widgets.fbdialog.FbNewMatchMsgDialog

public class MultiTargetClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Target is cast without a check, so a target that does not match kind throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val f = target as VideoPlayerFragment
                f.togglePlayPause()
            }
            1 -> {
                val a = target as OtherPageFbActivity
                a.finish()
            }
            else -> {
                val d = target as FbNewMatchMsgDialog
                d.dismissAllowingStateLoss()
            }
        }
    }
}
