/*
 * Shows the images and videos held in PickedMedia as rows of a list and lets the user confirm
 * sending them. onCreate builds at most two rows, one for each non-empty media group, and hands
 * them to a RecyclerViewSupport. The confirm button posts EventFbSendMultiplePrivacy on
 * SimpleFbRxBus and closes the screen, or shows a tip if nothing is picked.
 */
package com.app.sytetix.imchat

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.app.cryptosignal.R
import com.app.sytetix.UserSessionManager
import com.dalravia.base.core.baseview.recyclerview.RecyclerViewSupport
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo
import com.dalravia.lib.common.appevents.EventFbSendMultiplePrivacy
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.utils.clickWithTrigger
import app.ui.binding.MultipleSendBinding
import app.res.PickedMedia

class MultipleSendFbActivity : FbBaseActivity<ViewBinding>() {

    var recyclerView: RecyclerViewSupport? = null

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return MultipleSendBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleBarVisible(true)
        applyStatusBarPadding()
        titleText.text = getString(R.string.privacy_fbls_multiple_send_title)

        // Pull-down and pull-up are turned off, so the list shows only the rows built once here
        // from PickedMedia.
        recyclerView = RecyclerViewSupport(supportFragmentManager, (binding as MultipleSendBinding).recyclerView, null).apply {
            setCanPullDown(false)
            setCanPullUp(false)
        }

        val dataList = ArrayList<BaseRvItemInfo>()
        if (PickedMedia.pickedImages.isNotEmpty()) {
            dataList.add(BaseRvItemInfo(PickedMedia.pickedImages, 5, this).apply {
                // The type param tells the rows apart: 0 marks the image group and 1 marks the
                // video group.
                params = Bundle().apply { putInt("type", 0) }
            })
        }
        if (PickedMedia.pickedVideos.isNotEmpty()) {
            dataList.add(BaseRvItemInfo(PickedMedia.pickedVideos, 5, this).apply {
                params = Bundle().apply { putInt("type", 1) }
            })
        }
        // With nothing picked, the list gets no update at all.
        if (dataList.isNotEmpty()) {
            recyclerView?.updateData(dataList, true)
        }

        (binding as MultipleSendBinding).confirmButton.clickWithTrigger {
            // PickedMedia is read again when the button is clicked, so an empty selection stops
            // here with a tip instead of posting the event.
            if (PickedMedia.pickedVideos.isEmpty() && PickedMedia.pickedImages.isEmpty()) {
                ToastUtils.showToast(getString(R.string.privacy_fbls_send_tip))
                return@clickWithTrigger
            }
            SimpleFbRxBus.post(EventFbSendMultiplePrivacy())
            finish()
        }
    }

    /**
     * Any touch on this screen marks the user session as active.
     */
    override fun onTouchDown() {
        UserSessionManager.startUserActive()
    }
}
