/*
 * Shows a list of media entities as thumbnails, each with a video or photo badge, and reports taps
 * to an optional listener by item id and position. Callers fill the public items list and set
 * gridMode before binding. In grid mode each thumbnail height comes from getItemHeight, chosen by
 * the total item count and the item's position. Long presses go to an ItemLongClickListener built
 * with this adapter and the bound position.
 */
package com.app.sytetix.imchat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.codes.FbMediaTypes
import app.media.picker.ItemLongClickListener
import app.res.loadImage
import app.statusbar.ScreenUtils
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show

class MultipleMsgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers change this list directly and the adapter never notifies itself, so a change only
     * shows after a notify call.
     */
    val items: ArrayList<FbMediaEntity> = ArrayList()

    var listener: OnItemClickListener? = null

    var gridMode = false

    class MsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.itemview_fbls_multiple_msg, parent, false)
        return MsgViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as MsgViewHolder)) {
            val item = items[position]
            with(itemView) {
                // The badge view is made visible on every bind. It then gets the video icon for
                // TYPE_VIDEO and the photo icon for any other type.
                findViewById<View>(R.id.flagVideo).show(true)
                findViewById<ImageView>(R.id.flagVideo).setImageResource(
                        if (item?.type == FbMediaTypes.TYPE_VIDEO) R.mipmap.ic_fbls_private_tag_video else R.mipmap.ic_fbls_private_tag_photo
                )

                // Outside grid mode the height is 0. With 5 items, for example, positions 0 and 1
                // use the 3-column height and positions 2 to 4 use the 2-column one. A count of 1
                // or above 9 gives 1. In grid mode the item type must be non-null.
                val itemHeight = if (gridMode) {
                    with(item?.type!!) {
                        when (items.size) {
                            2, 3, 4 -> getItemHeight(context, this, 3)
                            5 -> if (position < 2) getItemHeight(context, this, 3) else getItemHeight(context, this, 2)
                            6 -> getItemHeight(context, this, 2)
                            7 -> if (position < 4) getItemHeight(context, this, 3) else getItemHeight(context, this, 2)
                            8 -> if (position < 2) getItemHeight(context, this, 3) else getItemHeight(context, this, 2)
                            9 -> getItemHeight(context, this, 2)
                            else -> 1
                        }
                    }
                } else 0
                findViewById<ImageView>(R.id.ivImage).loadImage(
                        context,
                        item?.imageUrl,
                        0,
                        itemHeight
                )

                // The item id is unwrapped with !! before it is passed on, so it must be non-null.
                clickWithTrigger {
                    listener?.onItemClick(item?.id!!, position)
                }

                // The position is captured at bind time and stays as bound until the row is bound
                // again.
                setOnLongClickListener(ItemLongClickListener(this@MultipleMsgAdapter, position))

            }
        }
    }

    companion object {

        /**
         * Picks a height from the column count (3, or any other value), the media type and a
         * screen height bucket (up to 720, 721 to 1080, or above). For example, a video at 3
         * columns on a 1920 screen gives 110, and a photo at 2 columns on a 720 screen gives 45.
         */
        fun getItemHeight(context: Context, type: Int, columns: Int): Int {

            var height = 60
            if (columns == 3) {
                if (type == FbMediaTypes.TYPE_VIDEO) {
                    height = when (ScreenUtils.getScreenHeight(context)) {
                        in (721..1080) -> 80
                        in (Int.MIN_VALUE..720) -> 35
                        else -> 110
                    }
                } else {
                    height = when (ScreenUtils.getScreenHeight(context)) {
                        in (721..1080) -> 90
                        in (Int.MIN_VALUE..720) -> 55
                        else -> 110
                    }
                }
            } else {
                if (type == FbMediaTypes.TYPE_VIDEO) {
                    height = when (ScreenUtils.getScreenHeight(context)) {
                        in (721..1080) -> 60
                        in (Int.MIN_VALUE..720) -> 30
                        else -> 90
                    }
                } else {
                    height = when (ScreenUtils.getScreenHeight(context)) {
                        in (721..1080) -> 60
                        in (Int.MIN_VALUE..720) -> 45
                        else -> 80
                    }
                }
            }

            return height

        }
    }

    interface OnItemClickListener {
        fun onItemLongClick(position: Int)
        fun onItemClick(id: Long, position: Int)
    }
}
