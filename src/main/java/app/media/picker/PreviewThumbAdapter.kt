/*
 * Shows a strip of preview thumbnails and outlines the one at selectedPosition. A tap only
 * forwards the row's position to clickCallback. The adapter never changes selectedPosition itself,
 * so the caller must set it and notify the adapter for the border to move.
 */
package app.media.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.loadImage
import app.ui.binding.PreviewThumbBinding
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.utils.exts.show

class PreviewThumbAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ThumbViewHolder(val binding: PreviewThumbBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * Index into thumbItems; zero outlines the first thumbnail, and a value outside the list
     * outlines none.
     */
    var selectedPosition: Int = 0
    var clickCallback: ((Int) -> Unit)? = null
    val thumbItems = arrayListOf<FbMediaEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PreviewThumbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThumbViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ThumbViewHolder
        val item = thumbItems[position]
        val binding = viewHolder.binding

        binding.previewThumb.loadImage(holder.itemView.context, item.imageUrl, radius = 0)
        binding.previewThumbBorder.show(position == selectedPosition, true)

        binding.rootView.setOnClickListener {
            // Passes the position captured at bind time rather than reading the holder's current
            // adapter position.
            clickCallback?.invoke(position)
        }
    }

    override fun getItemCount(): Int = thumbItems.size
}
