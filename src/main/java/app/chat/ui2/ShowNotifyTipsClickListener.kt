/*
 * Click listener that passes false to the show extension on the fragment's notification tips
 * layout whenever clicked.
 */
package app.chat.ui2

import android.view.View
import com.app.sytetix.main.recentchat.ConversationFbFragment
import com.dalravia.lib.common.utils.exts.show

class ShowNotifyTipsClickListener(@JvmField val fragment: ConversationFbFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.notifyTipsLayout.show(false)
    }

}
