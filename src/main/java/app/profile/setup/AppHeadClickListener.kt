/*
 * Forwards every click on its view to the activity's uploadPhotos, always passing true.
 */
package app.profile.setup

import android.view.View
import com.app.sytetix.logininfo.usersetting.FbAppHeadActivity

class AppHeadClickListener(
    val activity: FbAppHeadActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.uploadPhotos(true)
    }
}
