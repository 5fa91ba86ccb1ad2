package app.dialog.listeners

import android.view.View
import com.app.sytetix.logininfo.useredit.FbEditInterestsDialog
import com.google.android.exoplayer2.ui.StyledPlayerControlView

// kind 0: target is an FbEditInterestsDialog to dismiss; otherwise target is a StyledPlayerControlView
class MultiClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The cast is not checked against kind, so a target of the wrong type throws
            // ClassCastException on click, not at construction.
            0 -> dismissDialog(target as FbEditInterestsDialog)
            else -> StyledPlayerControlView.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(target as StyledPlayerControlView)
        }
    }

    private fun dismissDialog(dialog: FbEditInterestsDialog) {
        dialog.dismissAllowingStateLoss()
    }
}
