/*
 * Handles one of two clicks, chosen by status. Status 0 forwards the click to
 * UserPrivacyItemView's handler. Any other value treats the adapter as an FbAppHeadActivity,
 * switches its continue button to Loading, disables the photo views, and then starts the photo
 * upload.
 */
package app.home

import android.view.View
import app.ui.binding.FblsAppHeadBinding
import com.app.sytetix.appshoppay.view.UserPrivacyItemView
import com.app.sytetix.logininfo.usersetting.FbAppHeadActivity
import com.app.sytetix.widgets.SUButtonStatus

class SettingsClickListener(
    val adapter: Any,
    val status: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (status == 0) {
            UserPrivacyItemView.onPlaceholderClick(adapter as UserPrivacyItemView, v)
            return
        }
        val activity = adapter as FbAppHeadActivity
        val binding = activity.binding as FblsAppHeadBinding
        // The button shows Loading and the photo views are disabled before uploadPhotos starts.
        binding.addHeadContinue.setButtonStatus(SUButtonStatus.Loading)
        activity.setPhotoViewsEnabled(false)
        activity.uploadPhotos(false)
    }
}
