/*
 * Binds each media entity in items to an inflated item view. Each image loads with rounded corners
 * and a blur strength chosen per item, and the first and last positions get edge margins. Only
 * position 0 shows the more icon, and it also shows the new-content marker when displayMode is 0.
 * Clicks on the image and on the more icon go to click objects that receive this adapter, and the
 * image click also receives the position.
 */
package com.app.sytetix.main.likes.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toPx
import app.ui.binding.WlmMediaItemBinding
import app.res.loadImage
import app.res.isVip

class LikesUserMediaAdapter(
    val onLikeUserMoreClick: () -> Unit,
    val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<LikesUserMediaAdapter.LikesMediaViewHolder>() {

    /**
     * Callers replace or change this list. The adapter itself never sends change notifications, so
     * callers must notify it after each edit.
     */
    var items: ArrayList<FbMediaEntity> = arrayListOf()

    // 为0时第一项显示新内容标记
    var displayMode: Int = 1

    // 数据来源
    var sourceType: Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikesMediaViewHolder {
        return LikesMediaViewHolder(
            binding = WlmMediaItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(mediaViewHolder: LikesMediaViewHolder, index: Int) {
        val binding = mediaViewHolder.binding
        val entity = items[index]
        // This is the base blur used whenever blurring applies: 60 for type 0 and 30 for every
        // other type.
        val blur = when (entity.type) {
            0 -> 60
            else -> 30
        }

        // 1001 按会员状态模糊，其余按私密状态模糊
        val blurSize = when (sourceType) {
            1001 -> {
                // With sourceType 1001, a VIP user sees every image sharp. A non-VIP user gets the
                // base blur, for example 60 for a type 0 item.
                when (isVip()) {
                    true -> 0
                    false -> blur
                }
            }
            else -> {
                // Only an isPrivate value of exactly 1 blurs the image. Any other value shows it
                // sharp.
                when (entity.isPrivate) {
                    1 -> blur
                    else -> 0
                }
            }
        }

        // Index 0 is checked first, so a list with one item gets only the 16dp left margin and no
        // right margin.
        if (index == 0) {
            setItemMargins(
                binding.container,
                16f.toPx.toInt(),
                0
            )
        } else if (index == itemCount - 1) {
            setItemMargins(
                binding.container,
                0,
                12f.toPx.toInt()
            )
        } else {
            setItemMargins(binding.container, 0, 0)
        }

        binding.likesIcon.clickWithTrigger(block = WLMMediaAdapterItemClick(this, index))

        binding.moreIcon.show(index == 0)
        binding.moreIcon.clickWithTrigger(block = WLMMediaAdapterDismissClick(this))
        binding.likesIcon.loadImage(
            context = mediaViewHolder.itemView.context,
            url = entity.url,
            radius = 8.toPx,
            blurRadius = blurSize
        )
        binding.underNewIcon.show(index == 0 && displayMode == 0)
    }

    class LikesMediaViewHolder(val binding: WlmMediaItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    companion object {
        /**
         * Sets the left and right margins and zeroes the top and bottom ones. Views whose params
         * are not MarginLayoutParams are left as they are. Because views are recycled, every bind
         * must set both sides, which each branch above does.
         */
        fun setItemMargins(mediaItemView: ConstraintLayout, leftMarginPx: Int, rightMarginPx: Int) {
            if (mediaItemView.layoutParams is ViewGroup.MarginLayoutParams) {
                val p = mediaItemView.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(leftMarginPx, 0, rightMarginPx, 0)
            }
        }
    }
}
