/*
 * Runs the long-click action that the user picked from an options popup, passing it the fragment's
 * context and the pressed message.
 */
package app.chat.ui

import com.app.sytetix.imchat.ChatFragment
import io.rong.imkit.MessageItemLongClickAction
import io.rong.imkit.conversation.messgelist.viewmodel.MessageItemLongClickBean
import io.rong.imkit.widget.dialog.OptionsPopupDialog
import java.util.ArrayList

class LongClickOptionListener(
    val actions: ArrayList<MessageItemLongClickAction>,
    val fragment: ChatFragment,
    val clickBean: MessageItemLongClickBean
) : OptionsPopupDialog.OnOptionsItemClickedListener {
    override fun onOptionsItemClicked(which: Int) {
        // which is used directly as an index into actions. The dialog's items must therefore be
        // listed in the same order as actions, and an index outside 0 until actions.size throws
        // IndexOutOfBoundsException.
        actions[which].listener.onMessageItemLongClick(fragment.context, clickBean.uiMessage)
    }

}
