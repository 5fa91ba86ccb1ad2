package com.app.sytetix.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.codes.FbMediaTypes
import app.res.loadImage
import app.ui.binding.ParticularPicBinding
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.FbMediaEntity

/**
 * The three pictures of a private multiple-media message (PrivacyMultipleFbProvider): one on the left, two on
 * the right, each with its photo/video tag; a tap or long press reports the picture's position.
 */
class ParticularPicFbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = ParticularPicBinding.inflate(LayoutInflater.from(context), this, true)
    private var items: List<FbMediaEntity> = emptyList()
    private var listener: OnItemClickListener? = null

    init {
        listOf(binding.ivImageL, binding.ivImageRT, binding.ivImageRB).forEachIndexed { position, view ->
            view.setOnClickListener { listener?.onItemClick(items.getOrNull(position)?.id, position) }
            view.setOnLongClickListener { listener?.onItemLongClick(position); true }
        }
    }

    /** isOpen: opened or still locked; both states draw the same pictures. */
    fun setData(list: List<FbMediaEntity>, isOpen: Boolean) {
        items = list
        val images = listOf(binding.ivImageL, binding.ivImageRT, binding.ivImageRB)
        val flags = listOf(binding.flagVideoL, binding.flagVideoRT, binding.flagVideoRB)
        list.take(3).forEachIndexed { i, item ->
            images[i].loadImage(context, item.imageUrl, radius = 0)
            flags[i].setImageResource(
                if (item.type == FbMediaTypes.TYPE_VIDEO) R.mipmap.ic_fbls_private_tag_video else R.mipmap.ic_fbls_private_tag_photo
            )
        }
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(itemId: Long?, position: Int)

        fun onItemLongClick(position: Int)
    }
}
