/*
 * On click, sets FLAG_FORCE_NOT_FULLSCREEN on the activity's window, if it has one, and then
 * finishes the activity.
 */
package app.chat.ui3

import android.view.View
import android.view.WindowManager
import com.app.sytetix.imchat.chatpicview.FbImageActivity

class DismissClickListener(val activity: FbImageActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        with(activity){
            window?.apply { setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            ) }
            finish()
        }
    }
}
