/*
 * Hands a tap on any chat list item to the activity's setInputFocus(false, true), and answers
 * every long press with false without doing anything else.
 */
package app.chat.ui

import android.view.View
import com.app.sytetix.imchat.OnlineSupportFbActivity
import io.rong.imkit.widget.adapter.BaseAdapter
import io.rong.imkit.widget.adapter.ViewHolder

class ChatItemClickListener(val activity: OnlineSupportFbActivity) :
    BaseAdapter.OnItemClickListener {
    override fun onItemClick(v: View, holder: ViewHolder, position: Int) {
        activity.setInputFocus(false, true)
    }

    override fun onItemLongClick(
        v: View,
        holder: ViewHolder,
        position: Int
    ) = false
}
