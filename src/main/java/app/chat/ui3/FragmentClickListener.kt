/*
 * Routes a click to its owning fragment by clickType: 0 toggles playback in a VideoPlayerFragment,
 * and any other value sets an IncognitoGenModeFbDialog's initialHideStatus to 0 and updates its
 * switch icons.
 */
package app.chat.ui3

import android.view.View
import androidx.fragment.app.Fragment
import com.app.sytetix.imchat.chatpicview.VideoPlayerFragment
import com.app.sytetix.main.me.IncognitoGenModeFbDialog
import app.ui.binding.IncognitoModelDialogBinding

class FragmentClickListener(val owner:Fragment,val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickType){
            0->{
                val videoPlayerFragment = owner as VideoPlayerFragment
                videoPlayerFragment.togglePlayPause()
            }
            else->{
                val incognitoGenModeFbDialog = owner as IncognitoGenModeFbDialog
                incognitoGenModeFbDialog.initialHideStatus = 0
                // Shows the off switch as selected and the on switch as not, so the icons agree
                // with the status of 0.
                with(incognitoGenModeFbDialog.binding as IncognitoModelDialogBinding) {
                    turnOnSwitch.updateSelectIcon(false)
                    turnOffSwitch.updateSelectIcon(true)
                }
            }
        }
    }
}
