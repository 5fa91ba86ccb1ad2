/*
 * Handles clicks on two screens: type 0 toggles an interest tag with a cap on selections, and any
 * other type broadcasts the chosen media as JSON, then closes the privacy image screen.
 */
package app.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.forEach
import com.app.sytetix.logininfo.usersetting.GenIntegrateFbActivity
import com.app.sytetix.main.privacy.PrivacyImageFbActivity
import com.app.cryptosignal.R
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.utils.ToastUtils
import com.google.gson.Gson
import app.ui.binding.ProfileIntegrateBinding
import io.rong.imkit.picture.broadcast.BroadcastManager

class TagSelectClickListener(private val activity: BaseActivity<*>, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity as GenIntegrateFbActivity
                with(activity.binding as ProfileIntegrateBinding) {
                    var count = 0
                    // Selected tags are recounted from the flow's children on each click rather
                    // than tracked.
                    interestsFlow.forEach { if (it.isSelected) count++ }
                    // With 8 already selected, a new tag is refused with a toast, but a selected
                    // one can still be cleared; at 7, selecting makes 8.
                    if (count >= 8 && !view!!.isSelected) ToastUtils.showToast(R.string.tag_fbls_num_tomany) else view!!.isSelected = !view.isSelected
                }
            }
            else -> {
                activity as PrivacyImageFbActivity
                val bundle = Bundle()
                // A null mediaEntity puts a null string in the bundle.
                bundle.putString("selectImages", activity.mediaEntity?.let { it->Gson().toJson(it) })
                BroadcastManager.getInstance(activity).action("com.luck.picture.lib.action.preview.compression").extras(bundle).broadcast()
                activity.finish()
            }
        }
    }

}
