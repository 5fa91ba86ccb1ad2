/*
 * Grid cell for a three-column media list. From an FbMediaEntity it draws either a placeholder
 * tile or a photo or video thumbnail, and it forwards user actions to the MediaActionCallback held
 * in the item info. setView rebinds everything from data on each call. A tap on the placeholder
 * goes through SettingsClickListener to onPlaceholderClick, which opens the gallery picker. A tap
 * on a thumbnail requests a preview, and the check icon toggles selection within a limit read from
 * the counts on UserPrivacyListActivity.
 */
package com.app.sytetix.appshoppay.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.codes.AesConfig
import app.home.SettingsClickListener
import app.privacy.listeners.MediaActionCallback
import app.res.loadImage
import app.statusbar.ScreenUtils
import app.ui.binding.PrivacyMediaItemBinding
import com.app.sytetix.main.privacy.UserPrivacyListActivity
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView
import com.dalravia.base.core.baseview.recyclerview.item.RvItem
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.utils.FbDoubleUtils
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.utils.exts.getColorEx
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toPx

/**
 * spanCount 3 matches the position % 3 column logic in getItemOffsets.
 */
@RvItem(id = 2, spanCount = 3)
class UserPrivacyItemView(context: Context, fm: FragmentManager, parent: ViewGroup) : BaseRvItemView(context, fm, parent) {

    companion object {
        // Click on the placeholder tile (negative type), dispatched from SettingsClickListener
        @JvmStatic
        fun onPlaceholderClick(itemView: UserPrivacyItemView, view: View) {
            // Does nothing when the item info carries no MediaActionCallback.
            itemView.action?.openGalleryPicker()
        }
    }

    private var binding: PrivacyMediaItemBinding? = null

    /**
     * Resolved on every access and null when the callback is of another type.
     */
    private val action: MediaActionCallback?
        get() = info?.callBack as? MediaActionCallback

    /**
     * Null whenever data is not an FbMediaEntity, which makes setView return without binding.
     */
    private val itemData: FbMediaEntity?
        get() = if (data !is FbMediaEntity) null else data as FbMediaEntity

    override fun attachLayoutId(): Int {
        return R.layout.item_fbls_privacy_media
    }

    override fun initView(context: Context?, view: View?) {

    }

    /**
     * Column 0 gets 1 dp on the right, column 1 gets 0.5 dp on each side and column 2 gets 1 dp on
     * the left, so both inner gaps total 1.5 dp. Every cell also gets a top offset of 2.toPx.
     */
    override fun getItemOffsets(recyclerView: RecyclerView, view: View, outRect: Rect, position: Int): Boolean {
        val dp0_5 = ScreenUtils.dpToPx(context, 0.5f)
        val dp1 = ScreenUtils.dpToPx(context, 1f)
        outRect.top = 2.toPx
        when (position % 3) {
            0 -> outRect.right = dp1
            1 -> {
                outRect.right = dp0_5
                outRect.left = dp0_5
            }
            else -> outRect.left = dp1
        }
        return true
    }

    override fun setView() {
        val itemData = itemData ?: return
        // The binding is recreated on every setView, so the listeners set below replace those left
        // by the previously bound item.
        binding = PrivacyMediaItemBinding.bind(view!!)
        // A negative type marks the placeholder tile. It hides the check and video flag and shows
        // a static icon instead of loading an image.
        if (itemData.type < 0) {
            binding!!.ivCheck.show(false)
            binding!!.flagVideo.show(false)
            binding!!.mediaImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding!!.mediaImage.setBackgroundColor(context.getColorEx(R.color.cr_262626))
            binding!!.mediaImage.setImageResource(R.drawable.ic_fbls_privacy_img)
            binding!!.mediaImage.setOnClickListener(SettingsClickListener(this, 0))
        } else {
            binding!!.mediaImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding!!.mediaImage.setBackgroundColor(context.getColorEx(R.color.transparent))
            binding!!.mediaImage.loadImage(context, itemData.imageUrl)
            binding!!.mediaImage.setOnClickListener {
                // Ignored on a fast double tap, or while localStatus is 1, which is the state in
                // which the progress indicator is shown below.
                if (FbDoubleUtils.isFastDoubleClick() || itemData.localStatus == 1) return@setOnClickListener
                val action = action
                action?.onItemPreview(itemData)
            }
            // The check icon is visible only when actionType is positive, but its click listener
            // is attached in both cases.
            if (itemData.actionType > 0) {
                binding!!.ivCheck.show(true)
                binding!!.ivCheck.isSelected = itemData.isSelect
            } else {
                binding!!.ivCheck.show(false)
            }
            binding!!.ivCheck.setOnClickListener {
                if (!itemData.isSelect) {
                    // The limit applies only when selecting, so deselecting always goes through. A
                    // count above 8 means nine are already selected, and the next selection is
                    // refused with a toast.
                    if (itemData.type == 0 && UserPrivacyListActivity.selectedPhotoCount > 8) {
                        ToastUtils.showToast("Select up to 9 images")
                        return@setOnClickListener
                    }
                    if (itemData.type == 1 && UserPrivacyListActivity.selectedVideoCount > 8) {
                        ToastUtils.showToast("Select up to 9 videos")
                        return@setOnClickListener
                    }
                }
                // The view and the entity flag are both flipped before the callback runs, so the
                // callback sees the new isSelect value.
                binding!!.ivCheck.isSelected = !itemData.isSelect
                itemData.isSelect = !itemData.isSelect
                action?.onItemSelectChanged(itemData)
            }
            binding!!.flagVideo.show(itemData.type == AesConfig.configInt29)
            if (itemData.duration > 0) {
                // The duration is split into minutes and seconds, so 125 is shown as 02:05.
                binding!!.flagVideoDuration.text = String.format("%02d:%02d", itemData.duration / 60, itemData.duration % 60)
            } else {
                binding!!.flagVideoDuration.text = ""
            }
        }
        // This runs for both branches. A localStatus of 1 shows the progress indicator and hides
        // the check even when actionType made it visible.
        if (itemData.localStatus == 1) {
            binding!!.photosProgress.show(true)
            binding!!.ivCheck.show(false)
        } else {
            binding!!.photosProgress.show(false)
        }
    }
}
