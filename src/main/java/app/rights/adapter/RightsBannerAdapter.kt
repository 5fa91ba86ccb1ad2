/*
 * Shows rights banners in a RecyclerView. Each row is inflated from EquityContentBinding and
 * filled with the title, description and icon of a RightsBannerItem. Rows come from the mutable
 * items list. A single view type is used, so every holder is a RightsBannerViewHolder.
 */
package app.rights.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.loadImage
import app.ui.binding.EquityContentBinding
import com.app.sytetix.appshoppay.RightsBannerItem

class RightsBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Must hold only RightsBannerItem entries, because onBindViewHolder casts each one.
     */
    var items: ArrayList<Any> = ArrayList()

    class RightsBannerViewHolder : RecyclerView.ViewHolder {
        val binding: EquityContentBinding

        constructor(binding: EquityContentBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so that RecyclerView attaches the row itself.
        val binding = EquityContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RightsBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val banner = items[position] as RightsBannerItem
        val b = (holder as RightsBannerViewHolder).binding

        b.tvEquityTitle.text = banner.title
        b.tvEquityDesc.text = banner.desc
        b.ivEquityIcon.loadImage(
            holder.itemView.context,
            banner.icon_s
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
