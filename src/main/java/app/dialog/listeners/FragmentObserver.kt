/*
 * Reacts to an observed change by kind: 0 re-activates the gender dialog's save button and
 * selector and ignores the value, while other kinds hand the value, as a nullable list, to a
 * ConversationFragment static method.
 */
package app.dialog.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.app.sytetix.logininfo.useredit.FbGenderDialog
import com.app.sytetix.widgets.SUButtonStatus
import io.rong.imkit.conversation.ConversationFragment

class FragmentObserver(
    val fragment: Fragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                (fragment as FbGenderDialog).apply {
                    binding!!.genderSave.setButtonStatus(SUButtonStatus.Activated)
                    binding!!.profileGenderSelector.isEnabled = true
                }
            }
            else -> {
                // Null is passed through unchanged.
                ConversationFragment.cwVHdHriUeQNJusbzrkVyVIjbBnwCeTGYX(fragment as ConversationFragment, t as List<Nothing>?)
            }
        }
    }
}
