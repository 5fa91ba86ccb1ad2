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
            // the control view's click handler (its full-screen button) is private in exoplayer-ui 2.19.1: the button is clicked
            else -> (target as StyledPlayerControlView).findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_fullscreen)?.performClick()
        }
    }

    private fun dismissDialog(dialog: FbEditInterestsDialog) {
        dialog.dismissAllowingStateLoss()
    }
}
