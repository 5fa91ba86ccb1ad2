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
import com.dalravia.lib.common.utils.exts.show

/**
 * The three-picture layout of a multiple private message (three items): one picture on the left, two on the right,
 * each with its photo or video tag, as MultipleMsgAdapter shows the other counts. Taps and long presses go to the
 * listener with the item's position.
 */
class ParticularPicFbView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(itemId: Long?, position: Int)
        fun onItemLongClick(position: Int)
    }

    private val binding = ParticularPicBinding.inflate(LayoutInflater.from(context), this, true)
    private var items: List<FbMediaEntity> = emptyList()
    private var listener: OnItemClickListener? = null

    /** isOpen: the message was opened; the pictures are the server's (blurred while locked) in both cases. */
    fun setData(list: List<FbMediaEntity>, isOpen: Boolean) {
        items = list
        val images = listOf(binding.ivImageL, binding.ivImageRT, binding.ivImageRB)
        val flags = listOf(binding.flagVideoL, binding.flagVideoRT, binding.flagVideoRB)
        for (i in images.indices) {
            val item = list.getOrNull(i)
            images[i].show(item != null)
            flags[i].show(item != null)
            if (item == null) continue
            images[i].loadImage(context, item.imageUrl, 0)
            flags[i].setImageResource(
                if (item.type == FbMediaTypes.TYPE_VIDEO) R.mipmap.ic_fbls_private_tag_video else R.mipmap.ic_fbls_private_tag_photo
            )
            images[i].setOnClickListener { listener?.onItemClick(items.getOrNull(i)?.id, i) }
            images[i].setOnLongClickListener {
                listener?.onItemLongClick(i)
                true
            }
        }
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
