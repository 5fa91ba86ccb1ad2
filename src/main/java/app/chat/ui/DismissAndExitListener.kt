package app.chat.ui

import android.app.AlertDialog
import android.view.View
import com.app.sytetix.imchat.ChatFragment

class DismissAndExitListener(val dialog: AlertDialog, val fragment: ChatFragment) :
    View.OnClickListener {
    // Pops the child back stack, or closes the host activity when it is empty.
    override fun onClick(v: View?) {
        // Dismissing first closes the dialog even when the fragment is no longer attached.
        dialog.dismiss()
        // A detached fragment only closes the dialog, with no back stack change or finish.
        if (fragment.isAdded) {
            val fm = fragment.childFragmentManager
            if (fm.backStackEntryCount > 0) {
                fm.popBackStack()
            } else if (fragment.activity != null) {
                fragment.activity!!.finish()
            }
        }
    }
}
