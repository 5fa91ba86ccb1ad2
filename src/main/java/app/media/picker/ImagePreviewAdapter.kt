/*
 * Shows a list of media entities in a RecyclerView, inflating one PhotoView item per entry and
 * loading each entity's imageUrl into it. Taps on a photo are passed to the callback given to the
 * constructor, with the bound position.
 */
package app.media.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.github.chrisbanes.photoview.PhotoView
import app.res.loadImage

class ImagePreviewAdapter(
    val context: Context,
    val imageUrls: List<FbMediaEntity>,
    val onItemClick: (position: Int) -> Unit // 点击事件回调
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder here only ever builds ImageViewHolder.
        val imageHolder = holder as ImageViewHolder
        imageUrls[position]?.let {
            val ctx = imageHolder.itemView.context
            imageHolder.photoView.loadImage(ctx, it.imageUrl)
        }

        // The lambda captures the position at bind time, so a tap reports the index the item had
        // when it was last bound.
        imageHolder.photoView.setOnClickListener {
            onItemClick(position) // 触发点击事件
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_fbls_multiple_image, parent, false)
        )
    }

    override fun getItemCount() = imageUrls.size

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView: PhotoView = itemView.findViewById(R.id.imMultipleIv)
    }
}
