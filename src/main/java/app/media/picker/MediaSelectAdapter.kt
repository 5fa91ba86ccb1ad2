/*
 * Shows a grid of media thumbnails and lets the user toggle each one into a selection list that
 * the caller supplies. The caller fills mediaItems and assigns selectedItems. Each bind compares
 * the item's id against that list to pick the check icon. A tap adds or removes the item, reports
 * the new selection size to statusListener, and then rebinds the row so the icon and captured
 * state refresh.
 */
package app.media.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.loadImage
import app.ui.binding.MultipleSendChildBinding
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.utils.exts.show

class MediaSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class MediaViewHolder(val binding: MultipleSendChildBinding) : RecyclerView.ViewHolder(binding.rootView)

    interface ItemStatusListener {
        fun onItemStatusChange(position: Int)
    }

    /**
     * Receives the selection count after each toggle, not a row position.
     */
    var statusListener: ItemStatusListener? = null
    val mediaItems = arrayListOf<FbMediaEntity>()
    var selectionMode: Int = 0
    /**
     * Owned by the caller; while it is null, taps change nothing and only rebind the row.
     */
    var selectedItems: ArrayList<FbMediaEntity>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = MultipleSendChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MediaViewHolder
        val item = mediaItems[position]
        val binding = viewHolder.binding
        
        binding.ivMedia.loadImage(holder.itemView.context, item.imageUrl, radius = 0, placeholder = R.color.ffffff_10)

        // The flag is only shown in selection mode 1
        binding.flagVideo.show(selectionMode == 1)

        // Matched by id, so a different object with an equal id counts as selected.
        val isSelected = selectedItems?.any { it.id == item.id } == true
        binding.ivSelect.setImageResource(
            if (isSelected) R.mipmap.ic_fbls_picture_check_selected else R.mipmap.ic_fbls_picture_check_normal
        )

        // The toggle direction comes from isSelected as captured at this bind; the
        // notifyItemChanged below rebinds the row so the next tap sees the new state.
        binding.rootView.setOnClickListener {
            val current = selectedItems
            if (current != null) {
                if (isSelected) {
                    // Removes every entry with this id, so no duplicate is left behind.
                    current.removeIf { it.id == item.id }
                } else {
                    current.add(item)
                }
                // For example, with two items selected, tapping an unselected one reports 3.
                statusListener?.onItemStatusChange(current.size)
            }
            notifyItemChanged(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = mediaItems.size
}
